/*
 * A value class around one boolean. Equality, hash and toString depend only on that value, so two
 * instances that wrap the same flag compare equal and act as the same map key.
 */
package o;

/**
 * Whether random stats are available, sent with an analytics event.
 */
public final class AvailabilityFlag {
    private final boolean value;

    public AvailabilityFlag(boolean value) {
        this.value = value;
    }

    public final boolean value() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof AvailabilityFlag && this.value == ((AvailabilityFlag) obj).value);
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "AvailabilityFlag(value=" + this.value + ')';
    }
}
