/*
 * Wraps one int error code as a typed analytics value; getCode and value return the same int.
 */
package o;

/**
 * The error code sent with a failure analytics event.
 */
public final class ErrorCode {
    private final int value;

    public ErrorCode(int value) {
        this.value = value;
    }

    public final int getCode() {
        return this.value;
    }

    public final int value() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        // Two codes are equal exactly when their ints are, and hashCode returns the int itself.
        return this == obj || (obj instanceof ErrorCode && this.value == ((ErrorCode) obj).value);
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "ErrorCode(value=" + this.value + ')';
    }
}
