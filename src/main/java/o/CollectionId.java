/*
 * Wraps a String identifier as a value type. equals, hashCode and toString all read its single
 * value field.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class CollectionId {
    private String value;

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CollectionId)) {
            return false;
        }
        // areEqual treats two null values as equal, so this comparison itself never throws on a
        // null value.
        if (!Intrinsics.areEqual(this.value, ((CollectionId) obj).value)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Collection_Id_String_(value=" + this.value + ')';
    }
}
