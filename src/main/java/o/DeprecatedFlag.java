/*
 * Holds a private static flag that starts false and is never written in this class, so isEnabled
 * returns false.
 */
package o;

@Deprecated
public class DeprecatedFlag {
  public static boolean isEnabled() {
    return sEnabled;
  }
  private static boolean sEnabled = false;
}
