/*
 * Wraps one string that the Kotlin null check refuses to take as null, so every method below can
 * use it without a guard. Equality and hash follow the string alone, and getSource and getValue
 * return the same field under two names.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * The source of a plugger log event.
 */
public final class SourceValue {
    private final String value;

    public SourceValue(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getSource() {
        return this.value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof SourceValue && this.value.equals(((SourceValue) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "SourceValue(value=" + this.value + ')';
    }
}
