package o;

/**
 * The user's current level, sent with chat analytics events.
 */
public final class Oscillator {
    private final int value;

    public Oscillator(int value) {
        this.value = value;
    }

    public final int valueOf() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof Oscillator && this.value == ((Oscillator) obj).value);
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "Oscillator(value=" + this.value + ')';
    }
}
