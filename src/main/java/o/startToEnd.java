package o;

/**
 * The status of a transaction, sent with analytics events.
 */
public final class startToEnd {
    private final String value;

    public startToEnd(String value) {
        this.value = java.util.Objects.requireNonNull(value, "value");
    }

    public final String values() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof startToEnd && this.value.equals(((startToEnd) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "startToEnd(value=" + this.value + ')';
    }
}
