/*
 * Immutable typed wrapper for the contest chat type text, compared and hashed by that text.
 */
package app;

/**
 * The contest chat's type, sent with a message analytics event.
 */
public final class ContestChatType {
    private final String value;

    public ContestChatType(String value) {
        java.util.Objects.requireNonNull(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        // Only another ContestChatType with equal text matches; comparing against a plain String
        // is always false.
        return this == obj || (obj instanceof ContestChatType && this.value.equals(((ContestChatType) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "ContestChatType(value=" + this.value + ')';
    }
}
