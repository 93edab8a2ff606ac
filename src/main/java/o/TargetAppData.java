/*
 * Value holder for an optional target app package name, compared, hashed and printed by that one
 * field.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class TargetAppData {
    public final String targetAppPackageName;

    public TargetAppData() {
        // The no-argument and byte constructors both end at the String constructor with null,
        // leaving the name unset.
        this((byte) 0);
    }

    public TargetAppData(byte b) {
        this(null);
    }

    public TargetAppData(String str) {
        this.targetAppPackageName = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TargetAppData)) {
            return false;
        }
        // Intrinsics.areEqual counts two nulls as equal, which agrees with hashCode giving 0 for a
        // null name.
        if (!Intrinsics.areEqual((Object) this.targetAppPackageName,
                (Object) ((TargetAppData) obj).targetAppPackageName)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        String str = this.targetAppPackageName;
        return str == null ? 0 : str.hashCode();
    }

    public final String toString() {
        return "B2BPGScreenData(targetAppPackageName=" + this.targetAppPackageName + ')';
    }
}
