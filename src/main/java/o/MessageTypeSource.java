/*
 * Wraps a non-null string, which is refused at construction if null. getMessageType returns it,
 * and two instances are equal exactly when their strings are equal, with the string's hash as
 * theirs.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * The reported message's type, sent with a report analytics event.
 */
public final class MessageTypeSource {
    private final String value;

    public MessageTypeSource(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getMessageType() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof MessageTypeSource && this.value.equals(((MessageTypeSource) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        // Prints as MessageTypeSource(value=…).
        return "MessageTypeSource(value=" + this.value + ')';
    }
}
