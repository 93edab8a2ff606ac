/*
 * Wraps an int member count as a value type that is compared and hashed by the number alone.
 */
package o;

/**
 * The channel's member count, sent with a group analytics event.
 */
public final class MemberCount {
    private final int value;

    public MemberCount(int value) {
        this.value = value;
    }

    public final int getCount() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof MemberCount && this.value == ((MemberCount) obj).value);
    }

    @Override
    public int hashCode() {
        // The hash is the count itself, so 12 members hash to 12; zero and negatives are kept as
        // given.
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "MemberCount(value=" + this.value + ')';
    }
}
