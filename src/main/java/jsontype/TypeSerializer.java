package jsontype;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.type.WritableTypeId;
import com.fasterxml.jackson.databind.BeanProperty;

import java.io.IOException;

import r6.i_2;

public abstract class TypeSerializer {

    public abstract TypeSerializer forProperty(BeanProperty paramBeanProperty);

    public abstract JsonTypeInfo.As c();

    public abstract String getPropertyName();

    public abstract WritableTypeId writeTypePrefix(JsonGenerator paramJsonGenerator, WritableTypeId paramWritableTypeId)
            throws IOException;

    public abstract WritableTypeId writeTypeSuffix(JsonGenerator paramJsonGenerator, WritableTypeId paramWritableTypeId)
            throws IOException;

    /**
     * Only the three property styles copy getPropertyName() into the id; the wrapper styles leave
     * that field as constructed. A null from c() throws NullPointerException at the switch. Any
     * unmatched value calls i_2.c() and, if that returns, yields an id whose inclusion is left as
     * constructed.
     */
    public WritableTypeId d(Object paramObject, JsonToken paramJsonToken) {
        WritableTypeId typeId;
        typeId = new WritableTypeId(paramObject, paramJsonToken);
        // Map the inclusion mechanism onto the type id
        switch (c()) {
            case EXISTING_PROPERTY:
                typeId.e = WritableTypeId.Inclusion.PAYLOAD_PROPERTY;
                typeId.d = getPropertyName();
                break;
            case EXTERNAL_PROPERTY:
                typeId.e = WritableTypeId.Inclusion.PARENT_PROPERTY;
                typeId.d = getPropertyName();
                break;
            case PROPERTY:
                typeId.e = WritableTypeId.Inclusion.METADATA_PROPERTY;
                typeId.d = getPropertyName();
                break;
            case WRAPPER_ARRAY:
                typeId.e = WritableTypeId.Inclusion.WRAPPER_ARRAY;
                break;
            case WRAPPER_OBJECT:
                typeId.e = WritableTypeId.Inclusion.WRAPPER_OBJECT;
                break;
            default:
                i_2.c();
                break;
        }
        return typeId;
    }

    /**
     * Starts from d(), so the inclusion mapping is identical; the class is set afterwards and
     * changes nothing else.
     */
    public WritableTypeId f(Object paramObject, Class<?> paramClass,
                                               JsonToken paramJsonToken)
    {
        WritableTypeId paramWritableTypeId = this.d(paramObject, paramJsonToken);
        paramWritableTypeId.b = paramClass;
        return paramWritableTypeId;
    }

    /**
     * Same as f, except the extra object is stored instead of a class.
     */
    public WritableTypeId e(Object paramObject1, JsonToken paramJsonToken, Object paramObject2)
    {
        WritableTypeId paramWritableTypeId = this.d(paramObject1, paramJsonToken);
        paramWritableTypeId.c = paramObject2;
        return paramWritableTypeId;
    }

}
