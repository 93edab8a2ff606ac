/*
 * Typed wrapper around a non-null string whose equality, hash and text all come from that string
 * alone. Instances with equal text are interchangeable in sets and maps.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class TransTypeString {
    private final String value;

    public TransTypeString(String value) {
        // A null argument is rejected here, so value is never null in any instance.
        Intrinsics.checkNotNull((Object) value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TransTypeString)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.value, (Object) ((TransTypeString) obj).value)) {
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
        return "_Trans_Type_String_(value=" + this.value + ')';
    }
}
