/*
 * Wraps one non-null string as a value object whose equality, hash code and text form all come
 * from that string alone.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

public final class ContestCategory {
  private final String value;

  public ContestCategory(String value) {
    Intrinsics.checkNotNullParameter(value, "value");
    this.value = value;
  }

  public final String getValue() {
    return value;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ContestCategory)) {
      return false;
    }
    ContestCategory that = (ContestCategory) other;
    // Two categories match only when their strings are equal, so "x" equals "x" but not "X", which
    // stays consistent with hashCode.
    if (!Intrinsics.areEqual(value, that.value)) {
      return false;
    }
    return true;
  }

  public int hashCode() {
    return value.hashCode();
  }

  public String toString() {
    return "_Contest_Category_String_(value=" + value + ')';
  }
}
