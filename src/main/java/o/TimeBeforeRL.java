/*
 * Wraps a single long as an immutable value. equals and hashCode use only that number, so two
 * instances built from the same number are equal and hash alike, and toString prints it in a
 * data-class style.
 */
package o;

/**
 * The time left before the round locks, sent with analytics events.
 */
public final class TimeBeforeRL {
    private final long value;

    public TimeBeforeRL(long value) {
        this.value = value;
    }

    public final long getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof TimeBeforeRL && this.value == ((TimeBeforeRL) obj).value);
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "TimeBeforeRL(value=" + this.value + ')';
    }
}
