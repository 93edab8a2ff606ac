/*
 * Wraps a single boolean with value-based equality, so two instances are equal exactly when they
 * hold the same flag.
 */
package app;

public final class IsMultiEntryBoolean {

    private final boolean value;

    public IsMultiEntryBoolean(boolean value) {
        this.value = value;
    }

    public final boolean getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (!(that instanceof IsMultiEntryBoolean)) {
            return false;
        }
        return this.value == ((IsMultiEntryBoolean) that).value;
    }

    @Override
    public final int hashCode() {
        // Maps true to 1 and false to 0, which keeps equal instances on equal hash codes.
        return this.value ? 1 : 0;
    }

    @Override
    public final String toString() {
        return "_Is_Multi_Entry_Boolean__(value=" + this.value + ')';
    }
}
