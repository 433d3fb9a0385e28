/*
 * Redeclares Jackson's TypeIdResolver methods in an interface that extends it, so implementations
 * of this type also satisfy Jackson's own resolver contract; no method adds behavior.
 */
package jsontype;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.DatabindContext;

import java.io.IOException;

public interface TypeIdResolver extends com.fasterxml.jackson.databind.jsontype.TypeIdResolver {

    void init(JavaType baseType);

    String idFromValue(Object value);

    String idFromValueAndType(Object value, Class<?> suggestedType);

    JavaType typeFromId(DatabindContext context, String id) throws IOException;

    String idFromBaseType();

    String getDescForKnownTypeIds();
}
