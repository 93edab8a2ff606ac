/*
 * Non-null String wrapper with value equality: equals and hashCode delegate to the string, and
 * toString wraps it in a fixed "_Useridviewed_String(value=...)" form.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

public final class UseridviewedString {
    private final String value;

    public UseridviewedString(String str) {
        // Throws on null before assignment, so hashCode can call value.hashCode() without its own
        // check.
        Intrinsics.checkNotNullParameter(str, "value");
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UseridviewedString) || !Intrinsics.areEqual((Object) this.value, (Object) ((UseridviewedString) other).value)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    public String toString() {
        return "_Useridviewed_String(value=" + this.value + ')';
    }
}
