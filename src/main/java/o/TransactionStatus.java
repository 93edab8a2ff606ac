/*
 * Holds a status string that may not be null, since requireNonNull throws NullPointerException
 * naming "value". equals therefore calls String.equals without a check, so statuses that differ
 * only in case are unequal.
 */
package o;

/**
 * The status of a transaction, sent with analytics events.
 */
public final class TransactionStatus {
    private final String value;

    public TransactionStatus(String value) {
        this.value = java.util.Objects.requireNonNull(value, "value");
    }

    public final String value() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof TransactionStatus && this.value.equals(((TransactionStatus) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "TransactionStatus(value=" + this.value + ')';
    }
}
