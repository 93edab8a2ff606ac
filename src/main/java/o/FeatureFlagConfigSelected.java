/*
 * Analytics event that records which feature-flag configuration was chosen; both its property map
 * and its equality come from the single non-null selection field.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class FeatureFlagConfigSelected implements AnalyticsEvent {

    private final FeatureFlagSelection selection;

    public FeatureFlagConfigSelected(FeatureFlagSelection _selection) {
        Intrinsics.checkNotNullParameter(_selection, "_selection");
        this.selection = _selection;
    }

    @Override
    public Map<String, Object> getProperties() {
        // A new map is built on each call, so callers can change the result without affecting
        // later calls.
        Map<String, Object> map = (Map) (new HashMap());
        map.put("eventName", "FeatureFlagConfigSelected");
        map.put("selection", this.selection.getValue());
        return map;
    }

    /**
     * Equal when it is the same instance, or when the other object is this class and its selection
     * matches under the null-safe Intrinsics.areEqual.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof FeatureFlagConfigSelected)) {
                return false;
            }

            FeatureFlagConfigSelected that = (FeatureFlagConfigSelected) other;
            if (!Intrinsics.areEqual(this.selection, that.selection)) {
                return false;
            }
        }

        return true;
    }

    public int hashCode() {
        return this.selection.hashCode();
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("FeatureFlagConfigSelected(_selection=");
        builder.append(this.selection);
        builder.append(')');
        return builder.toString();
    }
}
