/*
 * Maps small integer type codes to fixed ARGB integers through a static lookup table, with a
 * default for codes not in the table.
 */
package o;

import android.util.SparseIntArray;

public class getWidget {
    /**
     * Capacity 7 matches the seven keys; they are appended in ascending order, which is the order
     * SparseIntArray.append expects.
     */
    private static final SparseIntArray colorMap = new SparseIntArray(7);

    static {
        colorMap.append(1, 0xFF888888);
        colorMap.append(2, 0xFFFF0000);
        colorMap.append(3, 0xFFFFFF00);
        colorMap.append(4, 0xFFFFFF00);
        colorMap.append(5, 0xFF00FF00);
        colorMap.append(6, 0xFF00FF00);
        colorMap.append(7, 0xFF00FF00);
    }

    /**
     * Example: colorFor(3) returns 0xFFFFFF00, while colorFor(0) or colorFor(8) finds no key and
     * returns 0xFFFFFFFF.
     */
    public static int colorFor(final int type) {
        return colorMap.get(type, 0xFFFFFFFF);
    }
}
