/*
 * Wraps one non-null string in an immutable value object. equals and hashCode depend only on that
 * string, so instances with equal text are interchangeable as keys.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class TotalStorageKeysString {

    private final String value;

    public TotalStorageKeysString(String value) {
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
        if (!(other instanceof TotalStorageKeysString)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.value, (Object) ((TotalStorageKeysString) other).value)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    public String toString() {
        // The printed label differs from the class name, so log parsing must match this exact
        // prefix.
        return "_Total_Storage_Keys_String__(value=" + ((Object) this.value) + ')';
    }
}
