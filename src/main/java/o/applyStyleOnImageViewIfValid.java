/*
 * Scans a list once through its iterator, counting the index of the first element the predicate
 * accepts, then reads that element's successor by index.
 */
package o;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class applyStyleOnImageViewIfValid {
    // Returns the element that follows the first one matching the predicate, or null
    public static final <T> T valueOf(List<? extends T> list, addPoolingContainerListener<? super T, Boolean> predicate) {
        Object result;
        Intrinsics.checkNotNullParameter(list, "<this>");
        Intrinsics.checkNotNullParameter(predicate, "predicate");
        Iterator<? extends T> it = list.iterator();
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                // A scan that finishes without a match marks the index as -1 so the check below
                // returns null.
                i = -1;
                break;
            } else if (predicate.invoke(it.next()).booleanValue()) {
                break;
            } else {
                i++;
            }
        }
        // No successor is read when nothing matched or when the match index equals the value
        // InstrumentAction returns for the list; for [a, b, c] with a match on b, i is 1 and c is
        // returned.
        if (!(i == -1 || i == NestedScrollView$OnScrollChangeListener.InstrumentAction(list))) {
            result = list.get(i + 1);
        } else {
            result = null;
        }
        return (T) result;
    }
}
