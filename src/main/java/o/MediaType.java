/*
 * Wraps a single non-null string as a value type whose equality, hash and text form all come from
 * that string.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class MediaType {
    private final String value;

    public MediaType(String str) {
        // Rejecting null here lets hashCode call value.hashCode without a null check.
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
        if (!(obj instanceof MediaType)) {
            return false;
        }
        // Comparison is by string content, so two instances built from equal but separate strings
        // are equal.
        if (!Intrinsics.areEqual((Object) this.value, (Object) ((MediaType) obj).value)) {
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
        return "_Media_type_String(value=" + this.value + ')';
    }
}
