/*
 * Wraps one non-null string, and equals and hashCode delegate to it, so instances compare by
 * content and can serve as map keys.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class FlowString {
    private final String value;

    public FlowString(String str) {
        // Rejecting null here is what lets getValue and hashCode use value without checks.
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
        if (!(obj instanceof FlowString)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.value, (Object) ((FlowString) obj).value)) {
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
        return "_Flow_String(value=" + this.value + ')';
    }
}
