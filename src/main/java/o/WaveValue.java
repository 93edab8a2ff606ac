/*
 * Wraps a non-null string with value equality. equals and hashCode use only that string, so two
 * instances with equal text act as the same map key.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class WaveValue {
    private final String value;

    public WaveValue(String value) {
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
        if (!(obj instanceof WaveValue)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.value, (Object) ((WaveValue) obj).value)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    public String toString() {
        // The label printed differs from the class name, so logs show that label.
        return "_Contest_Page_String_(value=" + this.value + ')';
    }
}
