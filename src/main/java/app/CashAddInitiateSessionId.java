/*
 * Immutable typed wrapper for the cash-add session id, compared and hashed by its text.
 */
package app;

/**
 * The session id of the cash-add flow, sent with a wallet analytics event.
 */
public final class CashAddInitiateSessionId {
    private final String value;

    public CashAddInitiateSessionId(String value) {
        // Null is refused with a NullPointerException naming value, so every instance holds a real
        // string, though possibly an empty one.
        java.util.Objects.requireNonNull(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof CashAddInitiateSessionId && this.value.equals(((CashAddInitiateSessionId) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        // Example: new CashAddInitiateSessionId("x") prints CashAddInitiateSessionId(value=x).
        return "CashAddInitiateSessionId(value=" + this.value + ')';
    }
}
