/*
 * Wraps one non-null string as an immutable value: two instances are equal exactly when their
 * strings are equal, and the hash code is the string's own hash.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

public final class ReferenceWrapper {
    private final String value;

    public ReferenceWrapper(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    /**
     * Equality and hashCode both rest only on value, so equal wrappers always hash alike and can
     * serve as map keys.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReferenceWrapper)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((ReferenceWrapper) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Visit_utm_content_String(value=" + this.value + ')';
    }
}
