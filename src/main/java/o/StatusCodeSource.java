/*
 * Holds one int status code; equality compares it with == and toString prints it.
 */
package o;

/**
 * The status code of a plugger log event.
 */
public final class StatusCodeSource {
    private final int value;

    public StatusCodeSource(int value) {
        this.value = value;
    }

    public final int getStatusCode() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof StatusCodeSource && this.value == ((StatusCodeSource) obj).value);
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so a status of 404 hashes to 404 and distinct
        // codes never collide.
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "StatusCodeSource(value=" + this.value + ')';
    }
}
