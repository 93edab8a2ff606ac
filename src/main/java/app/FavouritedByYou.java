/*
 * Wraps one boolean immutably, so only two distinct values exist; equality compares the flags and
 * the hash is Boolean.hashCode of the flag.
 */
package app;

/**
 * Whether the user favourited the guru, sent with a use-this-team analytics event.
 */
public final class FavouritedByYou {
    private final boolean value;

    public FavouritedByYou(boolean value) {
        this.value = value;
    }

    public final boolean getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof FavouritedByYou && this.value == ((FavouritedByYou) obj).value);
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.value);
    }

    @Override
    public String toString() {
        // True prints as FavouritedByYou(value=true).
        return "FavouritedByYou(value=" + this.value + ')';
    }
}
