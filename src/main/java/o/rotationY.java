package o;

/**
 * The position of the clicked slot, sent with chat analytics events.
 */
public final class rotationY {
    private final int value;

    public rotationY(int value) {
        this.value = value;
    }

    public final int Instrument() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof rotationY && this.value == ((rotationY) obj).value);
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "rotationY(value=" + this.value + ')';
    }
}
