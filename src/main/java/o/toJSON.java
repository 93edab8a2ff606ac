/*
 * Immutable boolean wrapper with value equality: two instances are equal exactly when their flags
 * match.
 */
package o;

public final class toJSON {
    private final boolean value;

    public toJSON(boolean value) {
        this.value = value;
    }

    public final boolean getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof toJSON)) {
            return false;
        }
        return this.value == ((toJSON) obj).value;
    }

    @Override
    public int hashCode() {
        boolean value = this.value;
        // The hash is 1 for true and 0 for false, which matches the boolean equality in equals.
        if (value) {
            return 1;
        }
        return 0;
    }

    @Override
    public String toString() {
        return "_Is_feature_flag_Boolean(value=" + this.value + ')';
    }
}
