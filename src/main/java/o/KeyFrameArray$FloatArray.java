package o;

/**
 * The contest's id, sent with analytics events.
 */
public final class KeyFrameArray$FloatArray {
    private final long value;

    public KeyFrameArray$FloatArray(long value) {
        this.value = value;
    }

    public final long valueOf() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof KeyFrameArray$FloatArray && this.value == ((KeyFrameArray$FloatArray) obj).value);
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "KeyFrameArray$FloatArray(value=" + this.value + ')';
    }
}
