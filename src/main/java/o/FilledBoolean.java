/*
 * Immutable holder of one boolean with value-based equality: two instances are equal when their
 * flags match, hashCode is 1 for true and 0 for false, and toString prints the flag.
 */
package o;

public final class FilledBoolean {
    private final boolean value;

    public FilledBoolean(boolean z) {
        this.value = z;
    }

    public final boolean getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FilledBoolean)) {
            return false;
        }
        return this.value == ((FilledBoolean) obj).value;
    }

    @Override
    public int hashCode() {
        boolean z = this.value;
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }

    @Override
    public String toString() {
        return "_State_filled_Boolean(value=" + this.value + ')';
    }
}
