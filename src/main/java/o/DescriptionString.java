/*
 * Wraps one non-null string so that instances compare, hash and print by that string, and two
 * instances are equal exactly when their strings are equal.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class DescriptionString {
    private final String value;

    public DescriptionString(String str) {
        // Null is rejected here, which lets hashCode call value.hashCode() with no null check.
        Intrinsics.checkNotNullParameter(str, "value");
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DescriptionString)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.value, (Object) ((DescriptionString) obj).value)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Description_String(value=" + this.value + ')';
    }
}
