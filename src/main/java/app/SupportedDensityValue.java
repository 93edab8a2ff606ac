/*
 * Wraps one int screen density as a value object: two instances are equal when their ints match,
 * and the int itself is the hash code, so equal values share a hash as equals and hashCode
 * require.
 */
package app;

public final class SupportedDensityValue {
    private final int value;

    public SupportedDensityValue(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return "_Device_Supported_Density_Int__(value=" + this.value + ')';
    }

    @Override
    public int hashCode() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SupportedDensityValue)) {
            return false;
        }
        return this.value == ((SupportedDensityValue) obj).value;
    }
}
