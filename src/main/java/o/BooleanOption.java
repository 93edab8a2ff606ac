/*
 * Wraps one boolean flag as operation parameters, set at construction and read back through
 * isEnabled.
 */
package o;

public class BooleanOption
  implements OperationParams
{
  boolean enabled;
  
  public BooleanOption(boolean enabled)
  {
    this.enabled = enabled;
  }
  
  public boolean isEnabled()
  {
    return this.enabled;
  }
}
