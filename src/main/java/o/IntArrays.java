/*
 * Two static helpers for int arrays: an element-wise equality check and a full-length copy.
 */
package o;

public final class IntArrays {
    public static boolean arraysEqual(int[] first, int[] second) {
        if (first.length != second.length) {
            return false;
        }
        boolean equal = true;
        // Every element is compared with no early exit, so the run time depends only on the length
        // and not on where the first mismatch is. A null argument throws at the length check.
        for (int i = first.length - 1; i >= 0; i--) {
            equal &= first[i] == second[i];
        }
        return equal;
    }

    public static int[] copy(int[] input) {
        int[] output = new int[input.length];
        System.arraycopy(input, 0, output, 0, input.length);
        return output;
    }
}
