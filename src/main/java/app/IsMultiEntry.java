/*
 * Immutable boolean holder; two instances are equal when their flags match and share
 * Boolean.hashCode of the flag.
 */
package app;

/**
 * Whether the contest allows several entries, sent with an analytics event.
 */
public final class IsMultiEntry {
    private final boolean value;

    public IsMultiEntry(boolean value) {
        this.value = value;
    }

    public final boolean getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof IsMultiEntry && this.value == ((IsMultiEntry) obj).value);
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.value);
    }

    @Override
    public String toString() {
        // False prints as IsMultiEntry(value=false).
        return "IsMultiEntry(value=" + this.value + ')';
    }
}
