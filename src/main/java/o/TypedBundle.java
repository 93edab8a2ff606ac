package o;

/**
 * The group leaderboard's status, sent with chat analytics events.
 */
public final class TypedBundle {
    private final String value;

    public TypedBundle(String value) {
        this.value = java.util.Objects.requireNonNull(value, "value");
    }

    public final String Instrument() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof TypedBundle && this.value.equals(((TypedBundle) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "TypedBundle(value=" + this.value + ')';
    }
}
