/*
 * Wraps one boolean as a typed analytics value, with equality, hash and toString based on it
 * alone.
 */
package o;

/**
 * Whether the team card carries a caption, sent with an analytics event.
 */
public final class IsCaption {
    private final boolean value;

    public IsCaption(boolean value) {
        this.value = value;
    }

    public final boolean getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof IsCaption && this.value == ((IsCaption) obj).value);
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        return Boolean.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "IsCaption(value=" + this.value + ')';
    }
}
