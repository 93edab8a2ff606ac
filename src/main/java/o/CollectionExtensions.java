package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class CollectionExtensions extends ReversedLists {
    /**
     * Returns a new ArrayList holding the elements that are instances of klass, in iteration
     * order. Null elements are skipped because isInstance(null) is false.
     */
    public static final <R> List<R> filterIsInstance(Iterable<?> iterable, Class<R> klass) {
        NullChecks.checkNotNullParameter(iterable, "<this>");
        NullChecks.checkNotNullParameter(klass, "klass");
        return (List) CollectionsHelper.filterIsInstanceTo(iterable, (Collection) new ArrayList(), klass);
    }

    public static final <C extends Collection<? super R>, R> C filterIsInstanceTo(Iterable<?> iterable, C destination, Class<R> klass) {
        NullChecks.checkNotNullParameter(iterable, "<this>");
        NullChecks.checkNotNullParameter(destination, "destination");
        NullChecks.checkNotNullParameter(klass, "klass");
        for (Object element : iterable) {
            if (klass.isInstance(element)) {
                destination.add((R) element);
            }
        }
        return destination;
    }

    /**
     * Reverses the list itself, so the list must support set().
     */
    public static final <T> void reverseInPlace(List<T> list) {
        NullChecks.checkNotNullParameter(list, "<this>");
        Collections.reverse(list);
    }
}
