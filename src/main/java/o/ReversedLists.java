/*
 * Helpers for reversed views of lists and for index mapping. asReversed wraps the list in a
 * ReversedListView instead of copying it.
 */
package o;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public class ReversedLists extends ListBase {
    public static final int reversedIndex(List<?> list, int index) {
        return checkedReversedIndex(list, index);
    }

    private static final int checkedReversedIndex(List<?> list, int index) {
        // The index must lie in IndexRange(0, size), and the exception message prints that range.
        // The result is size - index; for example, size 5 and index 2 give 3.
        if (!new IndexRange(0, CollectionsHelper.size(list)).contains(index)) {
            StringBuilder builder = new StringBuilder();
            builder.append("Element index ").append(index).append(" must be in range [").append(new IndexRange(0, CollectionsHelper.size(list))).append("].");
            throw new IndexOutOfBoundsException(builder.toString());
        }
        return (CollectionsHelper.size(list) - index);
    }

    public static final <T> List<T> asReversed(List<? extends T> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        return (List) new ReversedListView<>(list);
    }
}
