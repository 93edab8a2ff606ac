/*
 * Immutable pair of a non-null value and an experiment type, with equality, hash and string form
 * built from both fields.
 */
package o;

import com.app.dream11.reactnativehome.PrefetchFeature;
import kotlin.jvm.internal.Intrinsics;

public final class PrefetchExperimentVal {
  private final Object value;

  private final PrefetchFeature.PrefetchExperimentTypes type;

  public PrefetchExperimentVal(final Object value, final PrefetchFeature.PrefetchExperimentTypes type) {
    // A null argument fails these checks and throws before either field is assigned.
    Intrinsics.checkNotNullParameter(value, "value");
    Intrinsics.checkNotNullParameter(type, "type");
    this.value = value;
    this.type = type;
  }

  public final Object getValue() {
    return value;
  }

  public final PrefetchFeature.PrefetchExperimentTypes getType() {
    return type;
  }

  @Override
  public boolean equals(final Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof PrefetchExperimentVal)) {
      return false;
    }
    final PrefetchExperimentVal prefetchExperimentVal = (PrefetchExperimentVal) obj;
    // Values are compared through Intrinsics.areEqual, and types by reference.
    return !Intrinsics.areEqual(value, prefetchExperimentVal.value)
        ? false
        : type == prefetchExperimentVal.type;
  }

  @Override
  public int hashCode() {
    // Combines both hashes. For example, a value hash of 2 and a type hash of 5 give 2·31 + 5 =
    // 67.
    return value.hashCode() * 31 + type.hashCode();
  }

  @Override
  public String toString() {
    Object var_Object = value;
    PrefetchFeature.PrefetchExperimentTypes var_PrefetchExperimentTypes = type;
    StringBuilder these =
        new StringBuilder("PrefetchExperimentVal(value=").append(var_Object).append(", type=").append(var_PrefetchExperimentTypes);
    these =
        these.append(")");

    return these.toString();
  }
}
