/*
 * Wraps a message id string as a value type; three getters return the same string, and equality
 * and hash use it alone.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * The id of the chat message an analytics event is about.
 */
public final class MessageId {
    private final String value;

    public MessageId(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // A null throws here, so equals and hashCode never meet a null value.
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public final String value() {
        return this.value;
    }

    public final String getMessageId() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof MessageId && this.value.equals(((MessageId) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "MessageId(value=" + this.value + ')';
    }
}
