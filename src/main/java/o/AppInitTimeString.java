/*
 * Wraps one non-null string as a value type whose equality and hash code come from that string
 * alone, so two wrappers of equal text compare equal.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class AppInitTimeString {
    private final String value;

    public AppInitTimeString(String value) {
        // Null is rejected here, which is why hashCode can call value.hashCode() without a guard.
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
        return (obj instanceof AppInitTimeString) && Intrinsics.areEqual((Object) this.value, (Object) ((AppInitTimeString) obj).value);
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    public String toString() {
        return "_App_Init_Time_String__(value=" + this.value + ')';
    }
}
