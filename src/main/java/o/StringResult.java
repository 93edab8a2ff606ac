/*
 * Immutable wrapper for a non-null string whose equality and hash follow that string.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class StringResult {
    private final String value;

    public StringResult(String str) {
        // Rejecting null here is what lets hashCode call value.hashCode without a null check.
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
        if (!(obj instanceof StringResult)) {
            return false;
        }
        // Intrinsics.areEqual compares the two strings with a null-tolerant equals.
        if (!Intrinsics.areEqual(this.value, ((StringResult) obj).value)) {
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
        return "_Result_String(value=" + this.value + ')';
    }
}
