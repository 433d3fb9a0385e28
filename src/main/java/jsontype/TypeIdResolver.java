package jsontype;

import com.fasterxml.jackson.databind.JavaType;

import java.io.IOException;

/**
 * Maps a value, or a value with an explicit class, to a string type id.
 */
public interface TypeIdResolver {

    void d(JavaType paramJavaType);

    String idFromValue(Object paramObject);

    String idFromValueAndType(Object paramObject, Class<?> paramClass);

    JavaType c(s6.c_2 paramContext, String paramString) throws IOException;

    String b();

    String f();
}
