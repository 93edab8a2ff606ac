package o;

/**
 * The chat channel's member count, sent with chat analytics events.
 */
public final class KeyCycleOscillator$IntFloatFloatSort {
    private final int value;

    public KeyCycleOscillator$IntFloatFloatSort(int value) {
        this.value = value;
    }

    public final int $values() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof KeyCycleOscillator$IntFloatFloatSort && this.value == ((KeyCycleOscillator$IntFloatFloatSort) obj).value);
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "KeyCycleOscillator$IntFloatFloatSort(value=" + this.value + ')';
    }
}
