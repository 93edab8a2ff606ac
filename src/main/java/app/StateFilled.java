/*
 * Immutable boolean wrapper with value equality; the flag cannot change after construction.
 */
package app;

/**
 * Whether the user filled in their state, sent with a message request analytics event.
 */
public final class StateFilled {
    private final boolean value;

    public StateFilled(boolean value) {
        this.value = value;
    }

    public final boolean getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof StateFilled && this.value == ((StateFilled) obj).value);
    }

    @Override
    public int hashCode() {
        // Hash is 1231 for true and 1237 for false, per Boolean.hashCode, so equal flags always
        // hash alike.
        return Boolean.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "StateFilled(value=" + this.value + ')';
    }
}
