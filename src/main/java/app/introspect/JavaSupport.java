package app.introspect;

import com.fasterxml.jackson.databind.PropertyName;
import com.fasterxml.jackson.databind.introspect.AnnotatedParameter;

import com.fasterxml.jackson.databind.util.ClassUtil;

import java.util.logging.Logger;

import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.introspect.Annotated;

/**
 * Access to java.beans annotations and java.nio.file.Path support; the
 * implementation is created reflectively and is null where it can't be loaded.
 */
public abstract class JavaSupport
{
    /**
     * Shared instance, or null if the implementation could not be loaded
     */
    public final static JavaSupport instance;
    static {
        // Catching Throwable rather than Exception keeps an Error such as NoClassDefFoundError
        // from failing class initialization. The instance is then left null.
        JavaSupport sup;
        try {
            sup = ClassUtil.createInstance(ConstructorPropertiesSupport.class, false);
        } catch (Throwable t) {
            Logger.getLogger(JavaSupport.class.getName()).warning("Unable to load JDK7 types (annotations, java.nio.file.Path): no Java7 support added");
            sup = null;
        }
        instance = sup;
    }

    /**
     * Returns the shared instance, possibly null
     */
    public static JavaSupport getInstance() {
        // Callers must null-check the result, because every method is unavailable when loading
        // failed.
        return instance;
    }

    /**
     * Finds the name given to a creator parameter by an annotation.
     *
     * @param param Method or constructor parameter to check
     *
     * @return Name for parameter according to annotations, if available; null if none
     */
    public abstract PropertyName findPropertyName(AnnotatedParameter param);

    public abstract Boolean findTransient(Annotated member);
    public abstract Boolean hasCreatorAnnotation(Annotated member);

    public abstract JsonDeserializer<?> findDeserializer(Class<?> type);

    public abstract JsonSerializer<?> findSerializer(Class<?> type);
}
