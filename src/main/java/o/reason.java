package o;

/**
 * The id of the participant removed from a group, sent with chat analytics events.
 */
public final class reason {
    private final long value;

    public reason(long value) {
        this.value = value;
    }

    public final long InstrumentAction() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof reason && this.value == ((reason) obj).value);
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "reason(value=" + this.value + ')';
    }
}
