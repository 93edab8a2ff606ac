package o;

/**
 * The user's rank on the group leaderboard, sent with chat analytics events.
 */
public final class TimeCycleSplineSet$Sort {
    private final int value;

    public TimeCycleSplineSet$Sort(int value) {
        this.value = value;
    }

    public final int $values() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof TimeCycleSplineSet$Sort && this.value == ((TimeCycleSplineSet$Sort) obj).value);
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "TimeCycleSplineSet$Sort(value=" + this.value + ')';
    }
}
