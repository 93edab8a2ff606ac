/*
 * Wraps a single long so it can be passed and compared as its own type; equality and hashing use
 * only the value.
 */
package o;

public final class LongValue {
    private final long value;

    public LongValue(long j) {
        this.value = j;
    }

    public final long getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LongValue)) {
            return false;
        }
        return this.value == ((LongValue) obj).value;
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the high and low 32 bits together, so values that are equal always
        // hash alike.
        return Long.hashCode(this.value);
    }

    @Override
    public java.lang.String toString() {
        return "_Actual_timestamp_Long(value=" + this.value + ')';
    }
}
