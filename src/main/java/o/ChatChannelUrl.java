package o;

/**
 * The chat channel's URL, sent with chat analytics events.
 */
public final class ChatChannelUrl {
    private final String value;

    public ChatChannelUrl(String value) {
        this.value = java.util.Objects.requireNonNull(value, "value");
    }

    public final String value() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof ChatChannelUrl && this.value.equals(((ChatChannelUrl) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "ChatChannelUrl(value=" + this.value + ')';
    }
}
