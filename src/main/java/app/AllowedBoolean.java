/*
 * Immutable holder for one boolean that compares by value: two instances are equal exactly when
 * their booleans match, and the hash is 1 for true and 0 for false, consistent with equals.
 */
package app;

/**
 * Wrapper for an allowed boolean value.
 */
final public class AllowedBoolean {

  private final boolean value;
  public AllowedBoolean(boolean value) {
    this.value=value;
  }

  public final boolean getValue() {
    return this.value;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof AllowedBoolean)) return false;
    AllowedBoolean dt =(AllowedBoolean)
        other;
    if(!(this.value == dt.value)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = this.value ? 1 : 0;
    return result;
  }

  @Override
  public String toString() {
    return new StringBuilder("__A_L_L_O_W_E_D_Boolean______(value=").append(this.value).append(')').toString();
  }
}
