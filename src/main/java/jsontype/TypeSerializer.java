package jsontype;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.type.WritableTypeId;
import com.fasterxml.jackson.databind.BeanProperty;

import java.io.IOException;

import com.fasterxml.jackson.core.util.VersionUtil;

public abstract class TypeSerializer {

    public abstract TypeSerializer forProperty(BeanProperty paramBeanProperty);

    public abstract JsonTypeInfo.As getTypeInclusion();

    public abstract String getPropertyName();

    public abstract WritableTypeId writeTypePrefix(JsonGenerator paramJsonGenerator, WritableTypeId paramWritableTypeId)
            throws IOException;

    public abstract WritableTypeId writeTypeSuffix(JsonGenerator paramJsonGenerator, WritableTypeId paramWritableTypeId)
            throws IOException;

    /**
     * Only the three property styles copy getPropertyName() into the id; the wrapper styles leave
     * that field as constructed. A null from getTypeInclusion() throws NullPointerException at the switch. Any
     * unmatched value calls VersionUtil.throwInternal() and, if that returns, yields an id whose inclusion is left as
     * constructed.
     */
    public WritableTypeId typeId(Object paramObject, JsonToken paramJsonToken) {
        WritableTypeId typeId;
        typeId = new WritableTypeId(paramObject, paramJsonToken);
        // Map the inclusion mechanism onto the type id
        switch (getTypeInclusion()) {
            case EXISTING_PROPERTY:
                typeId.include = WritableTypeId.Inclusion.PAYLOAD_PROPERTY;
                typeId.asProperty = getPropertyName();
                break;
            case EXTERNAL_PROPERTY:
                typeId.include = WritableTypeId.Inclusion.PARENT_PROPERTY;
                typeId.asProperty = getPropertyName();
                break;
            case PROPERTY:
                typeId.include = WritableTypeId.Inclusion.METADATA_PROPERTY;
                typeId.asProperty = getPropertyName();
                break;
            case WRAPPER_ARRAY:
                typeId.include = WritableTypeId.Inclusion.WRAPPER_ARRAY;
                break;
            case WRAPPER_OBJECT:
                typeId.include = WritableTypeId.Inclusion.WRAPPER_OBJECT;
                break;
            default:
                VersionUtil.throwInternal();
                break;
        }
        return typeId;
    }

    /**
     * Starts from typeId(Object, JsonToken), so the inclusion mapping is identical; the class is set afterwards and
     * changes nothing else.
     */
    public WritableTypeId typeId(Object paramObject, Class<?> paramClass,
                                               JsonToken paramJsonToken)
    {
        WritableTypeId paramWritableTypeId = this.typeId(paramObject, paramJsonToken);
        paramWritableTypeId.forValueType = paramClass;
        return paramWritableTypeId;
    }

    /**
     * Same as typeId(Object, Class, JsonToken), except the extra object is stored instead of a class.
     */
    public WritableTypeId typeId(Object paramObject1, JsonToken paramJsonToken, Object paramObject2)
    {
        WritableTypeId paramWritableTypeId = this.typeId(paramObject1, paramJsonToken);
        paramWritableTypeId.id = paramObject2;
        return paramWritableTypeId;
    }

}
