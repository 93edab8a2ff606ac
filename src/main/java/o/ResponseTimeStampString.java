/*
 * Wraps a single non-null string as its own value type, with equality, hash and string form based
 * only on that string.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class ResponseTimeStampString {

    public ResponseTimeStampString(String value) {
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
        if (!(obj instanceof ResponseTimeStampString)) {
            return false;
        }
        ResponseTimeStampString other = (ResponseTimeStampString) obj;
        if (!Intrinsics.areEqual((Object) this.value, (Object) other.value)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    public String toString() {
        // For the value abc this prints _Response_Time_Stamp_String__(value=abc), with two
        // underscores before the parenthesis.
        return "_Response_Time_Stamp_String__(value=" + this.value + ')';
    }
}
