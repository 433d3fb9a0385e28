/*
 * Implements the JavaSupport hooks, which that class creates reflectively as its shared instance,
 * using java.beans annotations and java.nio.file.Path. A constructor's @ConstructorProperties
 * names its parameters and also marks it as a creator. @Transient yields its own boolean value,
 * and Path gets the Jackson NIO path serializer and deserializer. Each method returns null when
 * its annotation or type does not apply, which leaves the decision to the caller.
 */
package app.introspect;

import com.fasterxml.jackson.databind.PropertyName;
import com.fasterxml.jackson.databind.ext.NioPathDeserializer;
import com.fasterxml.jackson.databind.ext.NioPathSerializer;
import com.fasterxml.jackson.databind.introspect.AnnotatedMember;
import com.fasterxml.jackson.databind.introspect.AnnotatedParameter;

import java.beans.ConstructorProperties;
import java.beans.Transient;
import java.nio.file.Path;

import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.introspect.Annotated;

public class ConstructorPropertiesSupport extends JavaSupport
{
    public final Class<?> constructorPropertiesType = java.beans.ConstructorProperties.class;

    @Override
    public PropertyName findPropertyName(AnnotatedParameter p)
    {
        AnnotatedMember owner = p.getOwner();
        // @ConstructorProperties?
        if (owner != null) {
            ConstructorProperties props = owner.getAnnotation(ConstructorProperties.class);
            if (props != null) {
                int ix = p.getIndex();
                String[] names = props.value();
                // Names are matched by position: with @ConstructorProperties({"x", "y"}) on a
                // three-argument constructor, parameter 2 lies past the array and gets null.
                if (ix < names.length) {
                    return PropertyName.construct(names[ix]);
                }
            }
        }
        return null;
    }

    @Override
    public Boolean findTransient(Annotated prop) {
        Transient t = prop.getAnnotation(Transient.class);
        if (t != null) {
            // The annotation's own value is returned, so @Transient(false) gives FALSE rather than
            // null, and the caller can tell an explicit false from a missing annotation.
            return Boolean.valueOf(t.value());
        }
        return null;
    }

    @Override
    public JsonDeserializer<?> findDeserializer(final Class<?> rawType) {
        // The deserializer is chosen only when the declared type is exactly Path, while the
        // serializer below accepts any type that implements Path, such as the runtime's concrete
        // path classes.
        if (rawType == Path.class) { return new NioPathDeserializer(); }
        return null;
    }

    @Override
    public JsonSerializer<?> findSerializer(final Class<?> rawType) {
        if (Path.class.isAssignableFrom(rawType)) { return new NioPathSerializer(); }
        return null;
    }

    @Override
    public Boolean hasCreatorAnnotation(Annotated am)
    {
        if (am.getAnnotation(ConstructorProperties.class) != null)
            return Boolean.TRUE;
        return null;
    }
}
