/*
 * Holds one string and builds final equals, hashCode and toString from it; because the class is
 * final too, no subclass can change how instances compare.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps one non-null string; two instances are equal exactly when their strings are equal, and the
 * hash is the string's own hash.
 */
public final class SystemMessageType {
    private final String value;

    public SystemMessageType(String value) {
        // Rejects a null value up front so hashCode never dereferences null.
        Intrinsics.checkNotNullParameter((Object) value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SystemMessageType)) {
            return false;
        }
        // value is never null after the constructor, so this check amounts to String.equals.
        if (!Intrinsics.areEqual((Object) this.value, (Object) ((SystemMessageType) obj).value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        // The printed label is not the class name; e.g. value join prints
        // _System_Message_Type_String__(value=join).
        return "_System_Message_Type_String__(value=" + this.value + ')';
    }
}
