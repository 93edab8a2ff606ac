/*
 * Wrapper around a non-null string whose equality and hash delegate to that string, so two
 * wrappers holding equal text are equal.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class PreviousReactionIdString {
    private final String value;

    public PreviousReactionIdString(String value) {
        // Rejecting null here lets hashCode call value.hashCode without a null check.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("_Previous_Reaction_Id_String__(value=").append(this.value).append(')');
        return builder.toString();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PreviousReactionIdString)) {
            return false;
        } else {
            // The class is final, so the instanceof test matches only this exact type.
            return Intrinsics.areEqual((Object) this.value, (Object) ((PreviousReactionIdString) other).value);
        }
    }

    public int hashCode() {
        return this.value.hashCode();
    }
}
