/*
 * Walks reflected Java types and dispatches each one to a visit overload chosen by its kind.
 * Subclasses override the overloads they need and may call collect again from inside them. The
 * visited set is kept per instance, so across all calls a type is visited at most once unless its
 * visit throws.
 */
package o;

import com.google.common.collect.Sets;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.Set;

public abstract class TypeCollector {
    private final Set<Type> visited = Sets.newHashSet();

    // Visits each type once; a type is only forgotten again when its visit throws.
    public final void collect(Type... types) {
        for (Type type : types) {
            // Null entries are skipped, and add returns false for a type already seen. A subclass
            // that recurses through a self-referencing bound such as T extends Comparable<T>
            // therefore stops instead of looping.
            if (type != null && visited.add(type)) {
                try {
                    if (type instanceof TypeVariable) {
                        visit((TypeVariable<?>) type);
                    } else if (type instanceof WildcardType) {
                        visit((WildcardType) type);
                    } else if (type instanceof ParameterizedType) {
                        visit((ParameterizedType) type);
                    } else if (type instanceof Class) {
                        visit((Class<?>) type);
                    } else if (type instanceof GenericArrayType) {
                        visit((GenericArrayType) type);
                    } else {
                        // Any other Type implementation fails here, and like any failure it is
                        // removed from visited before propagating.
                        throw new AssertionError("Unknown type: " + type);
                    }
                } catch (Throwable e) {
                    visited.remove(type);
                    throw e;
                }
            }
        }
    }

    /**
     * The default visits do nothing, so a subclass overrides only the kinds it cares about.
     */
    protected void visit(java.lang.reflect.GenericArrayType genericArrayType) {
    }

    protected void visit(java.lang.reflect.ParameterizedType parameterizedType) {
    }

    protected void visit(java.lang.reflect.TypeVariable<?> typeVariable) {
    }

    protected void visit(java.lang.reflect.WildcardType wildcardType) {
    }

    protected void visit(java.lang.Class<?> cls) {
    }
}
