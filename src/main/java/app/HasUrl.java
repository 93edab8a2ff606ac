/*
 * Immutable boolean flag, equal to another HasUrl with the same flag and hashed through
 * Boolean.hashCode.
 */
package app;

/**
 * Whether the message holds a url, sent with a message analytics event.
 */
public final class HasUrl {
    private final boolean value;

    public HasUrl(boolean value) {
        this.value = value;
    }

    public final boolean getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof HasUrl && this.value == ((HasUrl) obj).value);
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.value);
    }

    @Override
    public String toString() {
        // A false flag prints as HasUrl(value=false).
        return "HasUrl(value=" + this.value + ')';
    }
}
