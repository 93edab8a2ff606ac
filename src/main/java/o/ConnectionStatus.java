package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * The connection status with the other user, sent with an analytics event.
 */
public final class ConnectionStatus {
    private final String value;

    public ConnectionStatus(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public final String value() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof ConnectionStatus && this.value.equals(((ConnectionStatus) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "ConnectionStatus(value=" + this.value + ')';
    }
}
