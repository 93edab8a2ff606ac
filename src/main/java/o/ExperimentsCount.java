/*
 * Wraps one int count as a value; getCount returns it, and equality, hash and text follow the int
 * alone.
 */
package o;

/**
 * The number of experiments the experiment service returned, sent with analytics events.
 */
public final class ExperimentsCount {
    private final int value;

    public ExperimentsCount(int value) {
        this.value = value;
    }

    public final int getCount() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof ExperimentsCount && this.value == ((ExperimentsCount) obj).value);
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the int itself, so a count of 7 hashes to 7.
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "ExperimentsCount(value=" + this.value + ')';
    }
}
