/*
 * Wraps a non-null id string. Objects.requireNonNull throws NullPointerException with the message
 * "value" on null, so equals and hashCode can use the string's methods directly, and equality is
 * case-sensitive.
 */
package o;

/**
 * The transaction's id, sent with analytics events.
 */
public final class TransactionId {
    private final String value;

    public TransactionId(String value) {
        this.value = java.util.Objects.requireNonNull(value, "value");
    }

    public final String value() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof TransactionId && this.value.equals(((TransactionId) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "TransactionId(value=" + this.value + ')';
    }
}
