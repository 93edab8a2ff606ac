/*
 * Wraps one string that Kotlin's Intrinsics check at construction, so a null argument fails before
 * the field is set. Equality and hashing use only the string, and the getter here is getValue
 * rather than value().
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * The chat's status when it was closed, sent with an analytics event.
 */
public final class ChatStatus {
    private final String value;

    public ChatStatus(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof ChatStatus && this.value.equals(((ChatStatus) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "ChatStatus(value=" + this.value + ')';
    }
}
