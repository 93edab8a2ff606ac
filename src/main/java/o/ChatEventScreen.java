/*
 * Wraps one string, rejected at construction if null, as a typed value. equals, hashCode and
 * toString all come from that string alone, so instances built from equal text are interchangeable
 * as map keys.
 */
package o;

/**
 * The screen an event was raised on, sent with chat analytics events.
 */
public final class ChatEventScreen {
    private final String value;

    public ChatEventScreen(String value) {
        this.value = java.util.Objects.requireNonNull(value, "value");
    }

    public final String value() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof ChatEventScreen && this.value.equals(((ChatEventScreen) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "ChatEventScreen(value=" + this.value + ')';
    }
}
