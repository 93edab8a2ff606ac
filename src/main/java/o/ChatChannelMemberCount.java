package o;

/**
 * The chat channel's member count, sent with chat analytics events.
 */
public final class ChatChannelMemberCount {
    private final int value;

    public ChatChannelMemberCount(int value) {
        this.value = value;
    }

    public final int value() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof ChatChannelMemberCount && this.value == ((ChatChannelMemberCount) obj).value);
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "ChatChannelMemberCount(value=" + this.value + ')';
    }
}
