/*
 * An immutable long wrapper with value equality and Long.hashCode, so equal times hash alike. No
 * unit is fixed here; getResponseTime returns whatever number was given.
 */
package o;

/**
 * The response time of a plugger log event.
 */
public final class ResponseTimeSource {
    private final long value;

    public ResponseTimeSource(long value) {
        this.value = value;
    }

    public final long getResponseTime() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof ResponseTimeSource && this.value == ((ResponseTimeSource) obj).value);
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "ResponseTimeSource(value=" + this.value + ')';
    }
}
