/*
 * Wraps a developer log tag string in its own type so it is kept apart from plain strings;
 * equality follows the string.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * The tag of a developer log event.
 */
public final class DevLogTag {
    private final String value;

    public DevLogTag(String value) {
        // Null is refused at construction, so hashCode never dereferences null.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof DevLogTag && this.value.equals(((DevLogTag) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "DevLogTag(value=" + this.value + ')';
    }
}
