/*
 * Value wrapper around a non-null string; equality and hash depend on the wrapped string alone.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class StringValue {
    private final String value;

    public StringValue(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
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
        if (!(obj instanceof StringValue)) {
            return false;
        }
        return Intrinsics.areEqual((Object) this.value, (Object) ((StringValue) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        // Prints a fixed label around the value, so a value of x gives
        // _Failure_Cause_String_(value=x).
        return "_Failure_Cause_String_(value=" + this.value + ')';
    }
}
