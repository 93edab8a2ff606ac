/*
 * A non-null string wrapper read back through getChannelUrl. It equals another instance exactly
 * when their strings match.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * The channel url, sent with a report analytics event.
 */
public final class ChannelUrlSource {
    private final String value;

    public ChannelUrlSource(String value) {
        // The null check lets equals, hashCode and getChannelUrl rely on a non-null value.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getChannelUrl() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof ChannelUrlSource && this.value.equals(((ChannelUrlSource) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "ChannelUrlSource(value=" + this.value + ')';
    }
}
