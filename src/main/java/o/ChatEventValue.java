/*
 * Wraps one string as a typed value and rejects null when it is built. Equality, hashing and the
 * text form use only that string, so two instances with equal text match in sets and maps.
 */
package o;

/**
 * The value an event carries, sent with chat analytics events.
 */
public final class ChatEventValue {
    private final String value;

    public ChatEventValue(String value) {
        this.value = java.util.Objects.requireNonNull(value, "value");
    }

    public final String value() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof ChatEventValue && this.value.equals(((ChatEventValue) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "ChatEventValue(value=" + this.value + ')';
    }
}
