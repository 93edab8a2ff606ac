/*
 * Wraps one int coin amount as a value object: two instances are equal when their ints match, and
 * the hash code is the int itself, so equal values share a hash.
 */
package app;

public final class CoinsValue {
    private final int value;

    public CoinsValue(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return "_Dream_Coins_Int_(value=" + this.value + ')';
    }

    @Override
    public int hashCode() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CoinsValue)) {
            return false;
        }
        return this.value == ((CoinsValue) obj).value;
    }
}
