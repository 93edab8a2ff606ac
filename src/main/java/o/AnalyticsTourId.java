/*
 * Wraps an int tour id as a value type. Its equality, hash and text are those of the int, so two
 * instances built from the same id are equal.
 */
package o;

/**
 * The tour's id, sent with analytics events.
 */
public final class AnalyticsTourId {
    private final int value;

    public AnalyticsTourId(int value) {
        this.value = value;
    }

    public final int value() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof AnalyticsTourId && this.value == ((AnalyticsTourId) obj).value);
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "AnalyticsTourId(value=" + this.value + ')';
    }
}
