/*
 * Wraps one non-null string as a typed analytics value, and a null argument throws in the
 * constructor before anything is stored.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * What the user did in a follow or unfollow flow, sent with the event.
 */
public final class Interaction {
    private final String value;

    public Interaction(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        // Compared by string content with equals, so instances built from equal strings are equal
        // and share a hash.
        return this == obj || (obj instanceof Interaction && this.value.equals(((Interaction) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "Interaction(value=" + this.value + ')';
    }
}
