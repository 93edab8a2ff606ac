/*
 * Wraps one boolean, compared with == and read through value().
 */
package o;

/**
 * Whether the ratings sheet loaded, sent with an analytics event.
 */
public final class SuccessFlag {
    private final boolean value;

    public SuccessFlag(boolean value) {
        this.value = value;
    }

    public final boolean value() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof SuccessFlag && this.value == ((SuccessFlag) obj).value);
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the two flags never share a
        // hash.
        return Boolean.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "SuccessFlag(value=" + this.value + ')';
    }
}
