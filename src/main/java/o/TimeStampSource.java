/*
 * Wraps one long as an immutable value. The getter is named getTimeStamp while toString labels the
 * same number value, and equals and hashCode compare only that number.
 */
package o;

/**
 * The time stamp of a plugger log event.
 */
public final class TimeStampSource {
    private final long value;

    public TimeStampSource(long value) {
        this.value = value;
    }

    public final long getTimeStamp() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof TimeStampSource && this.value == ((TimeStampSource) obj).value);
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "TimeStampSource(value=" + this.value + ')';
    }
}
