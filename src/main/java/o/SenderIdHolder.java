/*
 * Wraps a non-null id string, read through getId and compared and hashed by the string.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * The message sender's id, sent with a reaction bottom sheet analytics event.
 */
public final class SenderIdHolder {
    private final String value;

    public SenderIdHolder(String value) {
        // A null argument throws here, before the field is set.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getId() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof SenderIdHolder && this.value.equals(((SenderIdHolder) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "SenderIdHolder(value=" + this.value + ')';
    }
}
