/*
 * Holds one string, refused when null before it is stored, and exposed through getTag. Equality,
 * hash and printed form all come from that string, so two tags with the same text are
 * interchangeable as keys.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * The tag of a plugger log event.
 */
public final class TagSource {
    private final String value;

    public TagSource(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getTag() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof TagSource && this.value.equals(((TagSource) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "TagSource(value=" + this.value + ')';
    }
}
