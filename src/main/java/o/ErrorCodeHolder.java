/*
 * Wraps one int error code as a value: two holders are equal exactly when their codes are equal,
 * and the hash and text follow the code alone.
 */
package o;

/**
 * The error code sent with a message failure analytics event.
 */
public final class ErrorCodeHolder {
    private final int value;

    public ErrorCodeHolder(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof ErrorCodeHolder && this.value == ((ErrorCodeHolder) obj).value);
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "ErrorCodeHolder(value=" + this.value + ')';
    }
}
