/*
 * Wraps one non-null string for a league card event. Equality, hashing and toString depend on that
 * string alone, so equal strings give interchangeable wrappers.
 */
package app;

/**
 * The invite code of the league card (the event's inviteCode), sent with a league card analytics event.
 */
public final class TransitionTypeDefaults {
    private final String value;

    public TransitionTypeDefaults(String value) {
        // A null value is rejected here with a NullPointerException whose message is value.
        java.util.Objects.requireNonNull(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof TransitionTypeDefaults && this.value.equals(((TransitionTypeDefaults) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "TransitionTypeDefaults(value=" + this.value + ')';
    }
}
