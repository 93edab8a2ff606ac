/*
 * A non-null string wrapper that is compared, hashed and printed by its value and read back
 * through getChannelCustomType.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * The channel's custom type, sent with a report analytics event.
 */
public final class ChannelCustomTypeSource {
    private final String value;

    public ChannelCustomTypeSource(String value) {
        // Null is rejected at construction, which is why equals and hashCode dereference value
        // without a test.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getChannelCustomType() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        // Only another ChannelCustomTypeSource can be equal; a ChannelCustomType holding the same
        // text is not.
        return this == obj || (obj instanceof ChannelCustomTypeSource && this.value.equals(((ChannelCustomTypeSource) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "ChannelCustomTypeSource(value=" + this.value + ')';
    }
}
