/*
 * Wraps one non-null string so a log event's description has its own type; two instances are equal
 * exactly when their strings are.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * The description line of a plugger log event.
 */
public final class DescriptionSource {
    private final String value;

    public DescriptionSource(String value) {
        // Null is rejected here by throwing, which lets equals and hashCode use value without a
        // null check.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getDescription() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof DescriptionSource && this.value.equals(((DescriptionSource) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "DescriptionSource(value=" + this.value + ')';
    }
}
