/*
 * Mutable pair of public name and value strings, both null until assigned.
 */
package o;

public class FocusGain {

  public String name;

  public String value;

}
