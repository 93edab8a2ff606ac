/*
 * Wraps a non-null string that three accessors all return unchanged. Equality and hashing use that
 * string alone.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * The id of the sender of the chat message an analytics event is about.
 */
public final class SenderId {
    private final String value;

    public SenderId(String value) {
        // Null fails here with an exception that names the parameter, so equals, hashCode and
        // toString need no null checks.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public final String value() {
        return this.value;
    }

    public final String getSenderId() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof SenderId && this.value.equals(((SenderId) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "SenderId(value=" + this.value + ')';
    }
}
