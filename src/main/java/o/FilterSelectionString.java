/*
 * Immutable holder for one non-null string. Equality, hash and text form all come from that
 * string, so two instances built from "abc" are equal and hash alike.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class FilterSelectionString {
    private final String value;

    public FilterSelectionString(String str) {
        // A null argument fails here, so value is never null, and hashCode can call it without a
        // check.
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
        if (!(obj instanceof FilterSelectionString)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.value, (Object) ((FilterSelectionString) obj).value)) {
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
        return "_Filter_Selection_String_(value=" + this.value + ')';
    }
}
