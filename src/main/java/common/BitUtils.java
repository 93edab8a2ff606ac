/*
 * Reverses the bit order of a 64-bit long by delegating to Long.reverse.
 */
package common;

public class BitUtils {

  public static long reverse(long n) {
    return Long.reverse(n);
  }

}
