package o;

/**
 * The contest flow an event belongs to, sent with analytics events.
 */
public final class ContestFlow {
    private final String value;

    public ContestFlow(String value) {
        this.value = java.util.Objects.requireNonNull(value, "value");
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof ContestFlow && this.value.equals(((ContestFlow) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "ContestFlow(value=" + this.value + ')';
    }
}
