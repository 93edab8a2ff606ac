/*
 * A non-null String wrapper with value equality, so equal reasons hash alike. It checks with
 * Objects.requireNonNull, which throws a NullPointerException whose message is value.
 */
package o;

/**
 * Why a profile was recommended, sent with chat analytics events.
 */
public final class RecoReason {
    private final String value;

    public RecoReason(String value) {
        this.value = java.util.Objects.requireNonNull(value, "value");
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof RecoReason && this.value.equals(((RecoReason) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "RecoReason(value=" + this.value + ')';
    }
}
