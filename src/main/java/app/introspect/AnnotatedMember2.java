package app.introspect;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.type.TypeBindings;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;

/**
 * Base class for annotated members, giving access to their modifiers,
 * names, types and annotations.
 */
public abstract class AnnotatedMember2
{
    /**
     * The reflective element this member wraps.
     */
    public abstract AnnotatedElement getAnnotated();

    /**
     * Modifier bit flags, as decoded by isPublic.
     */
    public abstract int getModifiers();

    /**
     * Accessor for the name of the annotated entity.
     */
    public abstract String getName();

    /**
     * Accessor for declared (type-erased) type of annotated entity.
     */
    public abstract Class<?> getRawType();

    /**
     * Returns the same as {@link #getRawType()}.
     */
    @Deprecated
    public Type getGenericType() {
        // Generic parameters are lost here, so a List<String> member reports List.
        return getRawType();
    }

    /**
     * Ignores the given bindings and returns {@link #getType()}.
     *
     * @param bindings Type variable bindings (not used)
     */
    @Deprecated
    public final JavaType getType(TypeBindings bindings) {
        // The bindings are discarded, so any result depends only on getType().
        return getType();
    }

    public abstract JavaType getType();

    /**
     * Method used for locating an annotation of given type.
     */
    public abstract <A extends Annotation> A getAnnotation(Class<A> acls);

    /**
     * Method for verifying if member has given annotation.
     */
    public abstract boolean hasAnnotation(Class<?> acls);

    /**
     * Method that checks if the member has any one of annotations
     * of the types.
     */
    public abstract boolean hasOneOf(Class<? extends Annotation>[] annoClasses);

    /**
     * Shortcut method for testing if the member is declared public.
     */
    public boolean isPublic() {
        return Modifier.isPublic(getModifiers());
    }

    /**
     * Accessor for iterating over all annotations this instance has.
     */
    @Deprecated
    public abstract Iterable<Annotation> annotations();

    /**
     * Subclasses must keep equals and hashCode consistent, because members may be used as map or
     * set keys.
     */
    @Override
    public abstract String toString();

    @Override
    public abstract int hashCode();

    @Override
    public abstract boolean equals(Object o);
}
