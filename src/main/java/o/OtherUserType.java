/*
 * Wraps a non-null string, which is refused at construction if null. getValue and value return it,
 * and equality, hash and the OtherUserType(value=…) text all follow the string.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * The kind of the other user, sent with a follow analytics event.
 */
public final class OtherUserType {
    private final String value;

    public OtherUserType(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    /**
     * A second name for getValue, returning the same string.
     */
    public final String value() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof OtherUserType && this.value.equals(((OtherUserType) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "OtherUserType(value=" + this.value + ')';
    }
}
