/*
 * Wraps one key name as a value type; two instances are equal exactly when their strings are
 * equal.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * The key named in a plugger log event.
 */
public final class KeySource {
    private final String value;

    public KeySource(String value) {
        // The null check throws at construction, so every later call can dereference value without
        // meeting null.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getKey() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof KeySource && this.value.equals(((KeySource) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "KeySource(value=" + this.value + ')';
    }
}
