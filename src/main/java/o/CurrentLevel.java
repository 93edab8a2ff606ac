package o;

/**
 * The user's current level, sent with chat analytics events.
 */
public final class CurrentLevel {
    private final int value;

    public CurrentLevel(int value) {
        this.value = value;
    }

    public final int value() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof CurrentLevel && this.value == ((CurrentLevel) obj).value);
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "CurrentLevel(value=" + this.value + ')';
    }
}
