package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wrapper around a String value with value equality and a tagged toString. equals compares the
 * strings through Intrinsics.areEqual, which accepts nulls, while hashCode calls value.hashCode()
 * directly. No constructor or setter assigning value is declared here.
 */
public final class SavedStrategy {
    public final String getValue() {
        return this.value;
    }

    private String value;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SavedStrategy)) {
            return false;
        }
        SavedStrategy savedStrategy = (SavedStrategy) obj;
        if (!Intrinsics.areEqual((Object) this.value, (Object) savedStrategy.value)) {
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
        return "_Saved_Strategy_String_(value=" + this.value + ')';
    }
}
