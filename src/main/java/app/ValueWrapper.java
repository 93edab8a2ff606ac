/*
 * Wraps one non-null string as an immutable value whose equality and hash code are those of the
 * string it holds.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

public final class ValueWrapper {
    private final String value;

    public ValueWrapper(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    /**
     * Only another ValueWrapper can be equal; a plain String holding the same text compares
     * unequal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ValueWrapper)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((ValueWrapper) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Device_Supported_Arch_String__(value=" + this.value + ')';
    }
}
