/*
 * Wraps an int member count as a value type that is compared and hashed by the number alone.
 */
package o;

/**
 * The channel's member count, sent with a message failure analytics event.
 */
public final class MemberCountHolder {
    private final int value;

    public MemberCountHolder(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof MemberCountHolder && this.value == ((MemberCountHolder) obj).value);
    }

    @Override
    public int hashCode() {
        // The hash is the count itself, so 12 hashes to 12; any int is kept as given, zero
        // included.
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "MemberCountHolder(value=" + this.value + ')';
    }
}
