/*
 * Wraps a non-null string, which the constructor checks through Kotlin's parameter check.
 * Equality, hash and text all follow that string.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * The kind of chat message an analytics event is about.
 */
public final class MessageType {
    private final String value;

    public MessageType(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    /**
     * Returns the same string as getValue, under a second name.
     */
    public final String value() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof MessageType && this.value.equals(((MessageType) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        // Gives log text such as MessageType(value=text).
        return "MessageType(value=" + this.value + ')';
    }
}
