/*
 * Wraps a member-count String as a value type. The constructor rejects null, and equals, hashCode
 * and toString are all derived from that one string, so two instances holding equal text act as
 * the same map key.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelMemberCount {
    private final String value;

    public final String value() {
        return this.value;
    }

    /**
     * Throws if value is null, which lets hashCode call value.hashCode without a guard.
     */
    public ChannelMemberCount(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChannelMemberCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, ((ChannelMemberCount) obj).value)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Channel_member_count_String(value=" + this.value + ')';
    }
}
