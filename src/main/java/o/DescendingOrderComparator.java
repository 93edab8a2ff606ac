/*
 * Singleton comparator that sorts Comparable values in reverse natural order by swapping operands;
 * its reversed() hands back the AscendingOrderComparator singleton instead of wrapping itself.
 */
package o;

import java.util.Comparator;
import kotlin.jvm.internal.Intrinsics;

final class DescendingOrderComparator implements Comparator {
    public static final DescendingOrderComparator INSTANCE = new DescendingOrderComparator();

    private DescendingOrderComparator() {
    }

    @Override
    public int compare(Object first, Object second) {
        return compareReversed((Comparable) first, (Comparable) second);
    }

    public static int compareReversed(Comparable<Object> comparable, Comparable<Object> comparable2) {
        Intrinsics.checkNotNullParameter(comparable, "a");
        Intrinsics.checkNotNullParameter(comparable2, "b");
        // Calling compareTo on the second argument flips the sign: compare(1, 2) evaluates
        // 2.compareTo(1), a positive value, so 2 sorts first.
        return comparable2.compareTo(comparable);
    }

    @Override
    public final Comparator<Comparable<Object>> reversed() {
        return (Comparator) AscendingOrderComparator.INSTANCE;
    }
}
