package app.introspect;

import com.fasterxml.jackson.databind.util.Annotations;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

/**
 * Container holding annotations keyed by their annotation type.
 */
public final class AnnotationTypeMap
    implements Annotations
{
    /**
     * A null map means there are no annotations. add creates the map on first use.
     */
    public HashMap<Class<?>, Annotation> annotations;

    public AnnotationTypeMap() { }

    public AnnotationTypeMap(HashMap<Class<?>, Annotation> anns)
    {
        annotations = anns;
    }

    /**
     * Method to merge annotations from given "primary" set, with possible
     * additions from given "secondary" set.
     * Note that entries from "secondary" may be added, but not overridden.
     *
     * @param primary First set of annotations (or null if none)--takes precedence
     * @param secondary Second set of annotations (or null if none)--will be
     *   added if (and only if) no annotation of same type has been added
     *   from primary
     */
    public static AnnotationTypeMap merge(AnnotationTypeMap primary, AnnotationTypeMap secondary)
    {
        // If either side is empty, the other instance itself is returned, not a copy. When both
        // are null, the result is null.
        if (primary == null || primary.annotations == null || primary.annotations.isEmpty()) {
            return secondary;
        }
        if (secondary == null || secondary.annotations == null || secondary.annotations.isEmpty()) {
            return primary;
        }
        // otherwise, merge together... which gets hairy
        HashMap<Class<?>,Annotation> anns = new HashMap<Class<?>,Annotation>();
        // Secondary entries are put first and primary entries after, so on a shared type the
        // primary annotation overwrites the secondary one.
        for (Annotation ann : secondary.annotations.values()) {
            // Entries are re-keyed by annotationType(), whatever key they had in the source map.
            anns.put(ann.annotationType(), ann);
        }
        for (Annotation ann : primary.annotations.values()) {
            anns.put(ann.annotationType(), ann);
        }
        return new AnnotationTypeMap(anns);
    }

    public static AnnotationTypeMap of(Class<?> annoClass, Annotation anno)
    {
        HashMap<Class<?>,Annotation> annotations = new HashMap<Class<?>,Annotation>(4);
        annotations.put(annoClass, anno);
        return new AnnotationTypeMap(annotations);
    }

    /**
     * @return {@code True} if entry was added or replaced;
     *   {@code false} if an equal annotation was already present
     */
    public final boolean add(Annotation ann)
    {
        if (annotations == null) {
            annotations = new HashMap<Class<?>,Annotation>();
        }
        // The previous entry is always replaced. The result is false only when the replaced entry
        // was equal to the new one.
        Annotation previous = annotations.put(ann.annotationType(), ann);
        return (previous == null || !previous.equals(ann));
    }

    /**
     * Method for adding an annotation; replacing an older annotation of same type.
     * 
     * @param ann Annotation to add
     * @return {@code True} if entry was added or replaced;
     *   {@code false} if an equal annotation was already present
     */
    public boolean put(Annotation ann)
    {
        return add(ann);
    }

    public Iterable<Annotation> annotationValues()
    {
        if (annotations == null || annotations.size() == 0) {
            return Collections.emptyList();
        }
        return annotations.values();
    }
    
    @SuppressWarnings("unchecked")
	@Override
    public <A extends Annotation> A get(Class<A> cls)
    {
        if (annotations == null) {
            return null;
        }
        // The cast relies on each entry being keyed by its own annotation type, as add does.
        return (A) annotations.get(cls);
    }

    @Override
    public boolean has(Class<?> cls) {
        if (annotations == null) {
            return false;
        }
        return annotations.containsKey(cls);
    }
    
    @Override
    public boolean hasOneOf(Class<? extends Annotation>[] annoClasses) {
        // nothing? no match
        if (annotations != null) {
            // annoClasses is only read when the map exists. A null map returns false without
            // touching the array.
            for (int i = 0, len = annoClasses.length; i < len; ++i) {
                if (annotations.containsKey(annoClasses[i])) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int size() {
        return annotations == null ? 0 : annotations.size();
    }

    @Override
    public String toString() {
        if (annotations == null) {
            // This text marks a map that was never created, as distinct from an empty map.
            return "[null]";
        }
        return annotations.toString();
    }
}
