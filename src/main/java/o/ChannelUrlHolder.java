/*
 * Wraps one string that must not be null; equality and hash come from that string alone.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * The channel url, sent with a reaction bottom sheet analytics event.
 */
public final class ChannelUrlHolder {
    private final String value;

    public ChannelUrlHolder(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String value() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality needs the same class, so a ChannelUrlSource or ChatChannelUrl holding the same
        // text is not equal.
        return this == obj || (obj instanceof ChannelUrlHolder && this.value.equals(((ChannelUrlHolder) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "ChannelUrlHolder(value=" + this.value + ')';
    }
}
