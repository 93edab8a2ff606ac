/*
 * Immutable holder of one non-null String; equals and hashCode follow the string, so two causes
 * with the same text count as one in a set.
 */
package app;

/**
 * Why the events plugin failed, sent with a plugger analytics event.
 */
public final class FailureCause {
    private final String value;

    public FailureCause(String value) {
        // Null input throws NullPointerException here.
        java.util.Objects.requireNonNull(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof FailureCause && this.value.equals(((FailureCause) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "FailureCause(value=" + this.value + ')';
    }
}
