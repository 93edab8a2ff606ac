/*
 * Immutable String wrapper compared by content, so two ids with the same text are equal and hash
 * the same.
 */
package app;

/**
 * The sender id of the message replied to, sent with a message analytics event.
 */
public final class ParentMessageSenderId {
    private final String value;

    public ParentMessageSenderId(String value) {
        // Construction fails with NullPointerException on null, which guarantees the non-null
        // value that equals and hashCode rely on.
        java.util.Objects.requireNonNull(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof ParentMessageSenderId && this.value.equals(((ParentMessageSenderId) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "ParentMessageSenderId(value=" + this.value + ')';
    }
}
