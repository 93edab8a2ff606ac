/*
 * Wraps one non-null string and compares, hashes and prints it by that string alone, so two
 * instances with equal text can stand in for each other as map keys.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * The round's status, sent with an analytics event.
 */
public final class RoundStatus {
    private final String value;

    public RoundStatus(String value) {
        // Null throws here, so equals, hashCode and toString use value without checks. getValue
        // and value() both return this field.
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
        return this == obj || (obj instanceof RoundStatus && this.value.equals(((RoundStatus) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "RoundStatus(value=" + this.value + ')';
    }
}
