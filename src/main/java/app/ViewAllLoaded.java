/*
 * Immutable wrapper for one boolean, with value-based equals, hashCode and toString.
 */
package app;

public final class ViewAllLoaded {
  private final boolean value;
  
  public ViewAllLoaded(boolean value) {
    this.value = value;
  }
  
  public final boolean getValue() {
    return this.value;
  }
  
  @Override
  public boolean equals(Object other) {
    if (this == other)
      return true; 
    if (!(other instanceof ViewAllLoaded))
      return false; 
    ViewAllLoaded loaded = (ViewAllLoaded)other;
    if (this.value != loaded.value)
      return false; 
    return true;
  }
  
  @Override
  public int hashCode() {
    // Both steps map true to 1 and false to 0, so the hash is the boolean as an int, consistent
    // with equals.
    int i = this.value ? 1 : 0;
    return (i != 0) ? 1 : i;
  }
  
  @Override
  public String toString() {
    return "_View_All_Loaded_Boolean__(value=" + this.value + ')';
  }
}
