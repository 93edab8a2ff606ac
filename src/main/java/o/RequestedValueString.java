/*
 * Wraps a single non-null string as its own value type, with equality, hash and string form based
 * only on that string.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class RequestedValueString {

    public RequestedValueString(String value) {
        // Null is rejected at construction, which lets hashCode call value.hashCode with no null
        // check.
        Intrinsics.checkNotNull(value, "value");
        this.value = value;
    }

    private final String value;

    public final String getValue() {
        return this.value;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RequestedValueString)) {
            return false;
        }
        RequestedValueString other = (RequestedValueString) obj;
        if (!Intrinsics.areEqual((Object) this.value, (Object) other.value)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    public String toString() {
        // For the value abc this prints _Requested_Value_String_(value=abc).
        return "_Requested_Value_String_(value=" + this.value + ')';
    }
}
