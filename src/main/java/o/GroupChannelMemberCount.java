/*
 * Wraps the member count as a non-null string, rejected at construction if null, for use as a
 * typed analytics value.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * The channel's member count (the events' channel_member_count), sent with a group analytics event.
 */
public final class GroupChannelMemberCount {
    private final String value;

    public GroupChannelMemberCount(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    /**
     * Returns the same field as getValue.
     */
    public final String value() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality and hash depend only on the string, so "12" and "012" are different counts even
        // though they read as the same number.
        return this == obj || (obj instanceof GroupChannelMemberCount && this.value.equals(((GroupChannelMemberCount) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "GroupChannelMemberCount(value=" + this.value + ')';
    }
}
