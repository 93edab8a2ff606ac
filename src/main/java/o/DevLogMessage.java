/*
 * Wraps a developer log message's non-null text in its own type, with equality based on the text.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * The message of a developer log event.
 */
public final class DevLogMessage {
    private final String value;

    public DevLogMessage(String value) {
        // Throws on null, so every instance holds a string and equals never meets a null value.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        // Two messages with the same text are equal and share a hash code, so a set keeps only one
        // of them.
        return this == obj || (obj instanceof DevLogMessage && this.value.equals(((DevLogMessage) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "DevLogMessage(value=" + this.value + ')';
    }
}
