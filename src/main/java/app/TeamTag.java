/*
 * Wraps one non-null tag string. Two tags are equal exactly when their strings are equal, and they
 * hash the same, so a TeamTag can key maps.
 */
package app;

/**
 * The team's tag, sent with a use-this-team analytics event.
 */
public final class TeamTag {
    private final String value;

    public TeamTag(String value) {
        // Null fails here, so equals and hashCode can use the value directly.
        java.util.Objects.requireNonNull(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof TeamTag && this.value.equals(((TeamTag) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "TeamTag(value=" + this.value + ')';
    }
}
