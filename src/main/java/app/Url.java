/*
 * Wraps one non-null url string as given, without parsing or checking its form. Equality and
 * hashing follow the exact string, so two urls written differently are unequal.
 */
package app;

/**
 * The url in the message, sent with a message analytics event.
 */
public final class Url {
    private final String value;

    public Url(String value) {
        java.util.Objects.requireNonNull(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof Url && this.value.equals(((Url) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "Url(value=" + this.value + ')';
    }
}
