/*
 * Integer helpers for rounding up to a power of two and checking range bounds.
 */
package app;

public final class PowerOfTwo {
  public static int findNextPositivePowerOfTwo(int value) {
    // For 5: 5-1 = 4 has 29 leading zeros, so 1 << 3 gives 8.
    return 1 << 32 - Integer.numberOfLeadingZeros(value - 1);
  }
  
  public static int safeFindNextPositivePowerOfTwo(int value) {
    return (value <= 0) ? 1 : ((value >= 1073741824) ? 1073741824 : findNextPositivePowerOfTwo(value));
  }
  
  public static boolean isOutOfBounds(int index, int length, int capacity) {
    int end = index + length;
    return ((index | length | end | capacity - end) < 0);
  }
}
