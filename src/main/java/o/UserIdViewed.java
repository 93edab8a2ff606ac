/*
 * Wraps one long id as a value: equal when the ids are equal, hashed with Long.hashCode and
 * printed as UserIdViewed(value=...).
 */
package o;

/**
 * The id of the user whose profile was viewed, sent with a follow analytics event.
 */
public final class UserIdViewed {
    private final long value;

    public UserIdViewed(long value) {
        this.value = value;
    }

    public final long value() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof UserIdViewed && this.value == ((UserIdViewed) obj).value);
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the high and low 32 bits of the id together.
        return Long.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "UserIdViewed(value=" + this.value + ')';
    }
}
