package jsontype;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.type.WritableTypeId;
import com.fasterxml.jackson.databind.BeanProperty;

import java.io.IOException;

import com.fasterxml.jackson.core.util.VersionUtil;

public abstract class TypeSerializer {

    public abstract TypeSerializer forProperty(BeanProperty prop);

    public abstract JsonTypeInfo.As getTypeInclusion();

    public abstract String getPropertyName();

    public abstract WritableTypeId writeTypePrefix(JsonGenerator g, WritableTypeId typeId)
            throws IOException;

    public abstract WritableTypeId writeTypeSuffix(JsonGenerator g, WritableTypeId typeId)
            throws IOException;

    /**
     * Only the three property styles copy getPropertyName() into the id; the wrapper styles leave
     * that field as constructed. A null from getTypeInclusion() throws NullPointerException at the switch. Any
     * unmatched value calls VersionUtil.throwInternal() and, if that returns, yields an id whose inclusion is left as
     * constructed.
     */
    public WritableTypeId typeId(Object value, JsonToken valueShape) {
        WritableTypeId typeId = new WritableTypeId(value, valueShape);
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
    public WritableTypeId typeId(Object value, Class<?> type,
                                               JsonToken valueShape)
    {
        WritableTypeId typeId = this.typeId(value, valueShape);
        typeId.forValueType = type;
        return typeId;
    }

    /**
     * Same as typeId(Object, Class, JsonToken), except the extra object is stored instead of a class.
     */
    public WritableTypeId typeId(Object value, JsonToken valueShape, Object id)
    {
        WritableTypeId typeId = this.typeId(value, valueShape);
        typeId.id = id;
        return typeId;
    }

}
