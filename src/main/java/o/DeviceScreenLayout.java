/*
 * Carries one int as a typed value that callers read back through value().
 */
package o;

/**
 * Immutable int wrapper; equality and hash use only the wrapped value, so two instances with the
 * same number compare equal.
 */
public final class DeviceScreenLayout {
  private final int value;

  public DeviceScreenLayout(int value) {
    this.value = value;
  }

  public final int value() {
    return this.value;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof DeviceScreenLayout)) {
      return false;
    }
    DeviceScreenLayout that = (DeviceScreenLayout) other;
    return value == that.value;
  }

  @Override
  public int hashCode() {
    // The int is its own hash (3 hashes to 3), which agrees with equals comparing the same field.
    return value;
  }

  @Override
  public String toString() {
    // Prints the label with the number, for example "_Device_Screen_Layout_Int__(value=3)".
    return "_Device_Screen_Layout_Int__(value=" + value + ")";
  }
}
