package o;

/**
 * The chat channel's URL, sent with chat analytics events.
 */
public final class KeyFrameArray$CustomArray {
    private final String value;

    public KeyFrameArray$CustomArray(String value) {
        this.value = java.util.Objects.requireNonNull(value, "value");
    }

    public final String InstrumentAction() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof KeyFrameArray$CustomArray && this.value.equals(((KeyFrameArray$CustomArray) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "KeyFrameArray$CustomArray(value=" + this.value + ')';
    }
}
