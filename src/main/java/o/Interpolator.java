/*
 * Immutable wrapper around a non-null string with value-based equality. Two instances are equal
 * when their strings are equal, and the hash is the string's hash, so instances work consistently
 * as map or set keys.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class Interpolator {
    private final String value;

    public Interpolator(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Interpolator)) {
            return false;
        }
        return Intrinsics.areEqual((Object) this.value, (Object) ((Interpolator) other).value);
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    public String toString() {
        return "_Variant_String(value=" + this.value + ')';
    }
}
