/*
 * Wraps one non-null wallet name string for a wallet event. Equality, hashing and toString follow
 * only that string, so equal names are interchangeable.
 */
package app;

/**
 * The linked wallet's name, sent with a wallet analytics event.
 */
public final class WalletName {
    private final String value;

    public WalletName(String value) {
        // Null is rejected here, so getValue never returns null.
        java.util.Objects.requireNonNull(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof WalletName && this.value.equals(((WalletName) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "WalletName(value=" + this.value + ')';
    }
}
