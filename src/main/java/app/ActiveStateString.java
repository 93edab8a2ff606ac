/*
 * Wraps one string as a value object whose equality, hash and printed form all come only from that
 * string.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

public final class ActiveStateString {
    private final String value;

    public ActiveStateString(String value) {
        // Kotlin's check throws before anything is assigned, so value is never null and hashCode
        // can call it without a guard.
        Intrinsics.checkNotNullParameter((Object) value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActiveStateString)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.value, (Object) ((ActiveStateString) obj).value)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    @Override // java.lang.Object
    public String toString() {
        // For the string abc this prints _Active_State_String_(value=abc).
        return "_Active_State_String_(value=" + this.value + ')';
    }
}
