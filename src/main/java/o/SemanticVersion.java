/*
 * Immutable major.minor.patch version whose three parts are packed into one int code. Ordering,
 * equality and hashing all use that code, so two instances are equal exactly when every component
 * matches. DEFAULT_VERSION comes from CurrentVersion.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class SemanticVersion implements Comparable {

  private final int major;

  private final int minor;

  private final int patch;

  private final int code;

  public static final SemanticVersion DEFAULT_VERSION = CurrentVersion.get();

  public SemanticVersion(int major, int minor, int patch) {
    this.major = major;
    this.minor = minor;
    this.patch = patch;
    this.code = encode(major, minor, patch);
  }

  @Override
  public int compareTo(Object other) {
    return compareTo((SemanticVersion) other);
  }

  /**
   * Codes stay between 0 and 0xFFFFFF, so subtraction cannot overflow; 1.2.3 against 1.3.0 gives
   * 66051 - 66304 = -253.
   */
  public int compareTo(SemanticVersion other) {
    Intrinsics.checkNotNullParameter(other, "other");
    return code - other.code;
  }

  // packs the three components into one int, one byte each
  private static int encode(int major, int minor, int patch) {
    // Each component must lie within 0 to 255, or it would spill into its neighbour's byte.
    if (!(new IntInterval(0, 255).contains(major)) || !(new IntInterval(0, 255).contains(minor))
        || !(new IntInterval(0, 255).contains(patch))) {
      String message = new StringBuilder("Version components are out of range: ").append(major).append('.').append(minor).append('.').append(patch).toString();
      throw new IllegalArgumentException(message.toString());
    }
    // For 1.2.3 this is 65536 + 512 + 3 = 66051.
    return (major << 16) + (minor << 8) + patch;
  }

  @Override
  public String toString() {
    return new StringBuilder().append(major).append('.').append(minor).append('.').append(patch).toString();
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    boolean b;
    if (other instanceof SemanticVersion) {
      b = true;
    } else {
      b = false;
    }
    // Anything that is not a SemanticVersion, null included, compares unequal.
    SemanticVersion tracker = b ? (SemanticVersion) other : null;
    if (tracker == null) return false;
    return code == tracker.code;
  }

  @Override
  public int hashCode() {
    return code;
  }
}
