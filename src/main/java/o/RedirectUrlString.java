/*
 * Immutable holder for one non-null string; equality, hashing and text form all come from that
 * string alone.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class RedirectUrlString {
    private final String value;

    public RedirectUrlString(String value) {
        // Rejecting null here lets hashCode call value.hashCode without a guard.
        Intrinsics.checkNotNull(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof RedirectUrlString) {
                // Two instances are equal when their strings are equal; the same instance is
                // already true by the identity test above.
                if (Intrinsics.areEqual((Object)this.value, (Object)((RedirectUrlString)object).value)) {
                } else return false;
            } else return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Redirect_Url_String_(value=" + this.value + ')';
    }
}
