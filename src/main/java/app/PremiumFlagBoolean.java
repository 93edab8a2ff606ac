/*
 * Wraps one boolean with value equality: two instances are equal when their values match, hashCode
 * gives 1 for true and 0 for false, and toString shows the value.
 */
package app;

public final class PremiumFlagBoolean {

    private boolean value;

    public final boolean getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof PremiumFlagBoolean) && this.value == ((PremiumFlagBoolean) obj).value;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        boolean z = this.value;
        return z ? 1 : 0;
    }

    @Override
    public String toString() {
        return "_Premium_Flag_Boolean_(value=" + this.value + ')';
    }
}
