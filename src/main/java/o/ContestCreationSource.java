package o;

/**
 * Where a contest was created from, sent with analytics events.
 */
public final class ContestCreationSource {
    private final String value;

    public ContestCreationSource(String value) {
        this.value = java.util.Objects.requireNonNull(value, "value");
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof ContestCreationSource && this.value.equals(((ContestCreationSource) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "ContestCreationSource(value=" + this.value + ')';
    }
}
