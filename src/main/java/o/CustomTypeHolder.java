package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * The channel's custom type, sent with a message analytics event.
 */
public final class CustomTypeHolder {
    private final String value;

    public CustomTypeHolder(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof CustomTypeHolder && this.value.equals(((CustomTypeHolder) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "CustomTypeHolder(value=" + this.value + ')';
    }
}
