/*
 * Wraps one boolean immutably; equality compares the flags and hashCode uses Boolean.hashCode, so
 * equal objects always hash alike.
 */
package app;

/**
 * Whether the contest is confirmed, sent with an analytics event.
 */
public final class IsConfirmed {
    private final boolean value;

    public IsConfirmed(boolean value) {
        this.value = value;
    }

    public final boolean getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof IsConfirmed && this.value == ((IsConfirmed) obj).value);
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.value);
    }

    @Override
    public String toString() {
        // True prints as IsConfirmed(value=true).
        return "IsConfirmed(value=" + this.value + ')';
    }
}
