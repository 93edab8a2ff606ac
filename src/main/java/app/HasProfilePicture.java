/*
 * Holds one boolean in an immutable object; two objects are equal exactly when their flags match,
 * and the hash comes from Boolean.hashCode.
 */
package app;

/**
 * Whether the other user has a profile picture, sent with a chat analytics event.
 */
public final class HasProfilePicture {
    private final boolean value;

    public HasProfilePicture(boolean value) {
        this.value = value;
    }

    public final boolean getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof HasProfilePicture && this.value == ((HasProfilePicture) obj).value);
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.value);
    }

    @Override
    public String toString() {
        // True prints as HasProfilePicture(value=true).
        return "HasProfilePicture(value=" + this.value + ')';
    }
}
