/*
 * Holds a wait flag and two string-keyed maps of common properties and transforms, with
 * value-based equality and hashing over all three. Callers can supply every argument, pass a bit
 * mask that swaps chosen arguments for defaults, or use the no-argument constructor, which takes
 * every default.
 */
package app;

import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

public final class GlobalPropsConfig {
    private final boolean shouldWaitForGlobalProps;
    private final HashMap<String, Object> commonProps;
    private final HashMap<String, String> transformMap;

    public GlobalPropsConfig(boolean shouldWaitForGlobalProps, HashMap<String, Object> commonProps, HashMap<String, String> transformMap) {
        // Both maps must be non-null here, so any null reaching this point fails at construction
        // rather than later in hashCode.
        Intrinsics.checkNotNullParameter(commonProps, "commonProps");
        Intrinsics.checkNotNullParameter(transformMap, "transformMap");
        this.shouldWaitForGlobalProps = shouldWaitForGlobalProps;
        this.commonProps = commonProps;
        this.transformMap = transformMap;
    }

    // Uses the default value for each argument whose bit is set in mask
    public GlobalPropsConfig(boolean shouldWaitForGlobalProps, HashMap commonProps, HashMap transformMap, int mask) {
        // Bit 1 selects the flag, bit 2 the common map and bit 4 the transform map. For example,
        // mask 6 keeps the given flag but uses two new empty maps.
        this((mask & 1) != 0 ? false : shouldWaitForGlobalProps, (mask & 2) != 0 ? new HashMap() : commonProps, (mask & 4) != 0 ? new HashMap() : transformMap);
    }

    public final HashMap<String, Object> getCommonProps() {
        return this.commonProps;
    }

    public final HashMap<String, String> getTransformMap() {
        return this.transformMap;
    }

    public GlobalPropsConfig() {
        // Mask 7 sets all three bits, so the null maps passed here are replaced with empty ones
        // before the null checks run.
        this(false, (HashMap)null, (HashMap)null, 7);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof GlobalPropsConfig)) {
            return false;
        } else {
            GlobalPropsConfig config = (GlobalPropsConfig)other;
            if (this.shouldWaitForGlobalProps != config.shouldWaitForGlobalProps) {
                return false;
            } else if (!Intrinsics.areEqual(this.commonProps, config.commonProps)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.transformMap, config.transformMap);
            }
        }
    }

    public int hashCode() {
        int flag = this.shouldWaitForGlobalProps ? 1 : 0;
        // The flag counts as 1 or 0, and each later field is folded in by multiplying by 31.
        return ((flag != 0 ? 1 : flag) * 31 + this.commonProps.hashCode()) * 31 + this.transformMap.hashCode();
    }

    public String toString() {
        return "GlobalPropsConfig(shouldWaitForGlobalProps=" + this.shouldWaitForGlobalProps + ", commonProps=" + this.commonProps + ", transformMap=" + this.transformMap + ')';
    }
}
