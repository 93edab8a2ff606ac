/*
 * A value object around one string. A null argument fails at construction through requireNonNull,
 * and afterwards equals, hashCode and toString all rely on that string alone.
 */
package o;

/**
 * The type of a transaction, sent with analytics events.
 */
public final class TransactionType {
    private final String value;

    public TransactionType(String value) {
        this.value = java.util.Objects.requireNonNull(value, "value");
    }

    public final String value() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof TransactionType && this.value.equals(((TransactionType) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "TransactionType(value=" + this.value + ')';
    }
}
