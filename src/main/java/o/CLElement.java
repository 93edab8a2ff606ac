package o;

/**
 * The type of a chat message, sent with chat analytics events.
 */
public final class CLElement {
    private final String value;

    public CLElement(String value) {
        this.value = java.util.Objects.requireNonNull(value, "value");
    }

    public final String $values() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof CLElement && this.value.equals(((CLElement) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "CLElement(value=" + this.value + ')';
    }
}
