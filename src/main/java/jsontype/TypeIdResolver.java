package jsontype;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.DatabindContext;

import java.io.IOException;

/**
 * Maps a value, or a value with an explicit class, to a string type id.
 */
public interface TypeIdResolver extends com.fasterxml.jackson.databind.jsontype.TypeIdResolver {

    void init(JavaType paramJavaType);

    String idFromValue(Object paramObject);

    String idFromValueAndType(Object paramObject, Class<?> paramClass);

    JavaType typeFromId(DatabindContext paramContext, String paramString) throws IOException;

    String idFromBaseType();

    String getDescForKnownTypeIds();
}
