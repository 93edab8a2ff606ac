/*
 * Holds one string, rejected at construction when null, and derives equals, hashCode and toString
 * from it alone. Two names with the same text are therefore equal and hash alike, for example as
 * map keys or set members.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * The sport's name, sent with an analytics event.
 */
public final class SportsName {
    private final String value;

    public SportsName(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof SportsName && this.value.equals(((SportsName) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "SportsName(value=" + this.value + ')';
    }
}
