/*
 * Wraps one non-null string with equality and hashing by that string. getValue and value() both
 * return the same field.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * What the user selected, sent with an analytics event.
 */
public final class Selection {
    private final String value;

    public Selection(String value) {
        // Null throws here, before the field is set, so no instance ever holds null.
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
        return this == obj || (obj instanceof Selection && this.value.equals(((Selection) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "Selection(value=" + this.value + ')';
    }
}
