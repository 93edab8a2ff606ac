/*
 * Wraps one non-null string in an immutable value object. Equality and the hash code depend only
 * on that string, so two instances holding equal text are interchangeable as map or set keys.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class ConstraintReference$ConstraintReferenceFactory {

    private final String value;

    public ConstraintReference$ConstraintReferenceFactory(String value) {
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
        if (!(other instanceof ConstraintReference$ConstraintReferenceFactory)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.value, (Object) ((ConstraintReference$ConstraintReferenceFactory) other).value)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    public String toString() {
        // The printed label differs from the class name, so anything that parses this output must
        // match this label.
        return "_Trace_Id_String_(value=" + ((Object) this.value) + ')';
    }
}
