/*
 * Wraps one non-null string as a typed analytics value, and the constructor rejects null before
 * storing it.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * The group a link was shared for, sent with a group link analytics event.
 */
public final class Group {
    private final String value;

    public Group(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality, hash and toString use only the string, so Groups built from equal strings are
        // equal and hash alike.
        return this == obj || (obj instanceof Group && this.value.equals(((Group) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "Group(value=" + this.value + ')';
    }
}
