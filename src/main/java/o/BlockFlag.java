/*
 * A value class around one boolean whose equals, hashCode and toString depend only on that value;
 * it differs from AvailabilityFlag only in its getter name, getValue.
 */
package o;

/**
 * Whether the other user is blocked, sent with chat analytics events.
 */
public final class BlockFlag {
    private final boolean value;

    public BlockFlag(boolean value) {
        this.value = value;
    }

    public final boolean getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof BlockFlag && this.value == ((BlockFlag) obj).value);
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "BlockFlag(value=" + this.value + ')';
    }
}
