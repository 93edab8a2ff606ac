/*
 * Wraps a double balance. Equality uses Double.compare, so NaN equals NaN and 0.0 differs from
 * -0.0, which matches Double.hashCode.
 */
package app;

/**
 * The linked wallet's balance, sent with a wallet analytics event.
 */
public final class WalletBalance {
    private final double value;

    public WalletBalance(double value) {
        // Any double is accepted, including negative values and NaN.
        this.value = value;
    }

    public final double getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof WalletBalance && Double.compare(this.value, ((WalletBalance) obj).value) == 0);
    }

    @Override
    public int hashCode() {
        return Double.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "WalletBalance(value=" + this.value + ')';
    }
}
