/*
 * Finds AnnotatedMethods by name and parameter types in a map that may be null; lookup and
 * iteration both treat a null map as empty instead of failing.
 */
package app.introspect;

import com.fasterxml.jackson.databind.introspect.AnnotatedMethod;
import com.fasterxml.jackson.databind.introspect.MemberKey;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

/**
 * Holds {@link AnnotatedMethod}s keyed by method name and parameter types.
 */
public final class AnnotatedMethodLookup
    implements Iterable<AnnotatedMethod>
{
    public Map<MemberKey, AnnotatedMethod> methods;

    public AnnotatedMethodLookup() { }

    public AnnotatedMethodLookup(Map<MemberKey, AnnotatedMethod> m) {
        methods = m;
    }

    public AnnotatedMethod findMethod(String name, Class<?>[] paramTypes)
    {
        if (methods == null) {
            return null;
        }
        // A hit needs a MemberKey built here to equal the stored key, so name and parameter types
        // must match exactly.
        return methods.get(new MemberKey(name, paramTypes));
    }

    @Override
    public Iterator<AnnotatedMethod> iterator() {
        if (methods == null) {
            return Collections.emptyIterator();
        }
        return methods.values().iterator();
    }
}
