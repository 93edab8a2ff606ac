/*
 * Immutable wrapper around a non-null string, compared by value. Two SourceString objects are
 * equal exactly when their strings are equal, and hashCode is the string's own, so both agree in
 * hash-based collections.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class SourceString {
    private final String value;

    public SourceString(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SourceString)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.value, (Object) ((SourceString) obj).value)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    public String toString() {
        return "_Source_String(value=" + this.value + ')';
    }
}
