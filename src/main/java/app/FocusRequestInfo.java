/*
 * Plain mutable holder pairing a public name with integer flags.
 */
package app;

public class FocusRequestInfo {

  public String name;

  public int flags;
}
