/*
 * Wraps one boolean flag as a value: equal when the flags match, hashed with Boolean.hashCode and
 * printed as ViewAllLoaded(value=...).
 */
package o;

/**
 * Whether the view-all entry was loaded in a band, sent with an analytics event.
 */
public final class ViewAllLoaded {
    private final boolean value;

    public ViewAllLoaded(boolean value) {
        this.value = value;
    }

    public final boolean value() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof ViewAllLoaded && this.value == ((ViewAllLoaded) obj).value);
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives one fixed number for true and another for false, so only two
        // hashes exist.
        return Boolean.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "ViewAllLoaded(value=" + this.value + ')';
    }
}
