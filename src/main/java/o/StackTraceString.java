/*
 * Immutable, non-null string wrapper with value equality like SourceString's, but as a separate
 * type. Because of the instanceof check, it never equals a SourceString or a plain String holding
 * the same text.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class StackTraceString {
    private final String value;

    public StackTraceString(String value) {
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
        if (!(obj instanceof StackTraceString)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.value, (Object) ((StackTraceString) obj).value)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    public String toString() {
        return "_Stack_Trace_String_(value=" + this.value + ')';
    }
}
