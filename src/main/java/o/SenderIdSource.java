/*
 * Wraps a non-null id string, read through getSenderId and compared and hashed by that string.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * The reported message's sender id, sent with a report analytics event.
 */
public final class SenderIdSource {
    private final String value;

    public SenderIdSource(String value) {
        // A null argument throws here, so no instance ever holds null.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getSenderId() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof SenderIdSource && this.value.equals(((SenderIdSource) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "SenderIdSource(value=" + this.value + ')';
    }
}
