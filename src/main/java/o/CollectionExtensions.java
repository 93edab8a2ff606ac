/*
 * Kotlin-style collection helpers: keeping only the elements of an Iterable that are instances of
 * a given class, and reversing a List in place.
 */
package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public class CollectionExtensions extends ReversedLists {
    public static final <R> List<R> filterIsInstance(Iterable<?> iterable, Class<R> klass) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        Intrinsics.checkNotNullParameter(klass, "klass");
        // Collects the matches into a newly created ArrayList through
        // CollectionsHelper.filterIsInstanceTo.
        return (List) CollectionsHelper.filterIsInstanceTo(iterable, (Collection) new ArrayList(), klass);
    }

    public static final <C extends Collection<? super R>, R> C filterIsInstanceTo(Iterable<?> iterable, C destination, Class<R> klass) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        Intrinsics.checkNotNullParameter(klass, "klass");
        for (Object element : iterable) {
            // isInstance is false for null, so null elements are never added. Instances of
            // subclasses of klass do pass.
            if (klass.isInstance(element)) {
                destination.add((R) element);
            }
        }
        return destination;
    }

    /**
     * Mutates the given list. Lists that do not support set, such as unmodifiable ones, fail with
     * UnsupportedOperationException.
     */
    public static final <T> void reverseInPlace(List<T> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        Collections.reverse(list);
    }
}
