package app.introspect;

import com.fasterxml.jackson.databind.PropertyName;
import com.fasterxml.jackson.databind.introspect.AnnotatedParameter;

import i7.g_2;

import java.util.logging.Logger;

import s6.e_2;
import s6.h_2;
import app.introspect2.a_2;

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
            sup = g_2.k(ConstructorPropertiesSupport.class, false);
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

    public abstract Boolean findTransient(a_2 member);
    public abstract Boolean hasCreatorAnnotation(a_2 member);

    public abstract e_2<?> findDeserializer(Class<?> type);

    public abstract h_2<?> findSerializer(Class<?> type);
}
