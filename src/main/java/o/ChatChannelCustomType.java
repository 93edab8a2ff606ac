package o;

/**
 * The chat channel's custom type, sent with chat analytics events.
 */
public final class ChatChannelCustomType {
    private final String value;

    public ChatChannelCustomType(String value) {
        this.value = java.util.Objects.requireNonNull(value, "value");
    }

    public final String value() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof ChatChannelCustomType && this.value.equals(((ChatChannelCustomType) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "ChatChannelCustomType(value=" + this.value + ')';
    }
}
