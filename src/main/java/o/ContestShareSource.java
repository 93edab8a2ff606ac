package o;

/**
 * Where a contest was shared from, sent with analytics events.
 */
public final class ContestShareSource {
    private final String value;

    public ContestShareSource(String value) {
        this.value = java.util.Objects.requireNonNull(value, "value");
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof ContestShareSource && this.value.equals(((ContestShareSource) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "ContestShareSource(value=" + this.value + ')';
    }
}
