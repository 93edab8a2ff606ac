package app;

/**
 * One property of the chat and app analytics events, read by the event's map under its own key.
 */
public final class CurrentSize {
    private final int value;

    public CurrentSize(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof CurrentSize && this.value == ((CurrentSize) obj).value);
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "CurrentSize(value=" + this.value + ')';
    }
}
