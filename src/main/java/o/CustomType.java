package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * The channel's custom type, sent with a group analytics event.
 */
public final class CustomType {
    private final String value;

    public CustomType(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof CustomType && this.value.equals(((CustomType) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "CustomType(value=" + this.value + ')';
    }
}
