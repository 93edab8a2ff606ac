package o;

/**
 * The channel's member count (the events' channel_member_count), sent with a group analytics event.
 */
public final class KeyFrameArray {
    private final String value;

    public KeyFrameArray(String value) {
        ParameterChecks.checkParameterNotNull(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public final String valueOf() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof KeyFrameArray && this.value.equals(((KeyFrameArray) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "KeyFrameArray(value=" + this.value + ')';
    }
}
