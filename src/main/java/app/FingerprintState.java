/*
 * Process-wide shared lock object and public mutable counter, both static.
 */
package app;

public class FingerprintState {
  public static final Object LOCK = new Object();

  public static int count = 0;
}
