/*
 * Holds one long, compared with == and printed as StartTime(value=…).
 */
package o;

/**
 * The requested start time, sent with a random stats analytics event.
 */
public final class StartTime {
    private final long value;

    public StartTime(long value) {
        this.value = value;
    }

    public final long getTime() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof StartTime && this.value == ((StartTime) obj).value);
    }

    @Override
    public int hashCode() {
        // Long.hashCode XORs the upper 32 bits into the lower ones, so 1 and 4294967296 both hash
        // to 1; equals still tells them apart.
        return Long.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "StartTime(value=" + this.value + ')';
    }
}
