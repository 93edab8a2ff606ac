/*
 * Holds three required strings as an immutable value whose equality, hash and text form all depend
 * on those three fields together.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class PerformanceCommonParams {

    private final String loadInstanceId;
    private final String source;
    private final String activeScreenName;

    /**
     * Each argument is checked for null before any field is assigned, so a constructed instance
     * never holds null.
     */
    public PerformanceCommonParams(String loadInstanceId, String source, String activeScreenName) {
        Intrinsics.checkNotNullParameter(loadInstanceId, "loadInstanceId");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(activeScreenName, "activeScreenName");
        this.loadInstanceId = loadInstanceId;
        this.source = source;
        this.activeScreenName = activeScreenName;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PerformanceCommonParams) {
                PerformanceCommonParams that = (PerformanceCommonParams)other;
                // Equal only when all three strings match; comparing two instances that differ
                // only in source returns false.
                if (Intrinsics.areEqual((Object)this.loadInstanceId, (Object)that.loadInstanceId)
                        && Intrinsics.areEqual((Object)this.source, (Object)that.source)
                        && Intrinsics.areEqual((Object)this.activeScreenName, (Object)that.activeScreenName)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Combines the fields as (h1 * 31 + h2) * 31 + h3, so swapping two field values generally
        // changes the hash, and equal instances always hash alike.
        int result = this.loadInstanceId.hashCode();
        result = result * 31 + this.source.hashCode();
        result = result * 31 + this.activeScreenName.hashCode();
        return result;
    }

    @Override
    public String toString() {
        String loadInstanceId = this.loadInstanceId;
        String source = this.source;
        String activeScreenName = this.activeScreenName;
        return "PerformanceCommonParams(loadInstanceId=" + loadInstanceId + ", source=" + source + ", activeScreenName=" + activeScreenName + ")";
    }
}
