/*
 * Wraps one non-null string with value equality, hashing and a data-class style toString. getValue
 * and value are two names for the same field.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * The chat channel's custom type, sent with chat analytics events.
 */
public final class ChannelCustomType {
    private final String value;

    public ChannelCustomType(String value) {
        // Throws on null here, so equals and hashCode can call value's methods without a null
        // test.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public final String value() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof ChannelCustomType && this.value.equals(((ChannelCustomType) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "ChannelCustomType(value=" + this.value + ')';
    }
}
