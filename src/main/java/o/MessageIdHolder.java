/*
 * Wraps a message id string as a value type that is compared and hashed by that string alone.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * The message id, sent with a reaction bottom sheet analytics event.
 */
public final class MessageIdHolder {
    private final String value;

    public MessageIdHolder(String value) {
        // A null throws here at construction, so getId, equals and hashCode never meet a null.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getId() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof MessageIdHolder && this.value.equals(((MessageIdHolder) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "MessageIdHolder(value=" + this.value + ')';
    }
}
