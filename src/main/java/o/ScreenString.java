/*
 * Immutable wrapper around a non-null string whose equals and hashCode follow the wrapped text
 * alone, so instances with equal text are interchangeable as map keys. toString prints the text
 * inside a fixed label.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenString {
    private final String value;

    public ScreenString(String value) {
        // Null is rejected at construction, so hashCode can call value.hashCode directly.
        Intrinsics.checkNotNullParameter((Object) value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScreenString)) {
            return false;
        }
        ScreenString screenString = (ScreenString) other;
        if (!Intrinsics.areEqual((Object) this.value, (Object) screenString.value)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Screen_String(value=" + this.value + ')';
    }
}
