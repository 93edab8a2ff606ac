package o;

/**
 * The type of a transaction, sent with analytics events.
 */
public final class getErrors {
    private final String value;

    public getErrors(String value) {
        this.value = java.util.Objects.requireNonNull(value, "value");
    }

    public final String values() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof getErrors && this.value.equals(((getErrors) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "getErrors(value=" + this.value + ')';
    }
}
