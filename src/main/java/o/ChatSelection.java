/*
 * Wraps one string, rejected if null, as a typed value. Equality, hashing and the text form use
 * that string alone, so instances with equal text are interchangeable as keys.
 */
package o;

/**
 * What the user selected, sent with chat analytics events.
 */
public final class ChatSelection {
    private final String value;

    public ChatSelection(String value) {
        this.value = java.util.Objects.requireNonNull(value, "value");
    }

    public final String value() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof ChatSelection && this.value.equals(((ChatSelection) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "ChatSelection(value=" + this.value + ')';
    }
}
