/*
 * Wraps one non-null string in an immutable value object. equals compares only the string and
 * hashCode reuses the string's hash, so equal text means equal objects.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class ConstraintReference$IncorrectConstraintException {

    private final String value;

    public ConstraintReference$IncorrectConstraintException(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConstraintReference$IncorrectConstraintException)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.value, (Object) ((ConstraintReference$IncorrectConstraintException) other).value)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    public String toString() {
        // The printed label differs from the class name; code that matches on toString output must
        // look for this prefix.
        return "_Type_String(value=" + this.value + ')';
    }
}
