/*
 * Analytics event recording an experiment or feature-flag difference, together with a feature-flag
 * indicator. getProperties writes the two unwrapped values under snake_case keys, next to the
 * fixed event name. Equality, hash and toString are built from both wrapper fields.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class DiffInPrefetchAndReactHome implements AnalyticsEvent {
    private final DiffExperimentOrFeatureFlag experimentOrFeatureFlag;
    private final IsFeatureFlag isFeatureFlag;

    public DiffInPrefetchAndReactHome(DiffExperimentOrFeatureFlag diffExperimentOrFeatureFlag, IsFeatureFlag isFeatureFlag) {
        // The null-check messages use the underscore-prefixed property names, which match the
        // toString labels rather than the Java field names.
        Intrinsics.checkNotNullParameter((Object) diffExperimentOrFeatureFlag, "_diff_experiment_or_feature_flag");
        Intrinsics.checkNotNullParameter((Object) isFeatureFlag, "_is_feature_flag");
        this.experimentOrFeatureFlag = diffExperimentOrFeatureFlag;
        this.isFeatureFlag = isFeatureFlag;
    }

    @Override
    public Map<String, Object> getProperties() {
        // A new mutable map is built on each call.
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "DiffInPrefetchAndReactHome");
        // The keys here are the snake_case names without the leading underscore, and each holds
        // the wrapper's getValue() rather than the wrapper.
        map.put("diff_experiment_or_feature_flag", this.experimentOrFeatureFlag.getValue());
        map.put("is_feature_flag", this.isFeatureFlag.getValue());
        return map;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DiffInPrefetchAndReactHome)) {
            return false;
        }
        DiffInPrefetchAndReactHome other = (DiffInPrefetchAndReactHome) obj;
        // Equal only when both wrappers are equal under their own equals, checked in field order.
        if (!Intrinsics.areEqual((Object) this.experimentOrFeatureFlag, (Object) other.experimentOrFeatureFlag)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.isFeatureFlag, (Object) other.isFeatureFlag)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the two field hashes with 31. Both fields are non-null because the constructor
        // rejects null.
        return (this.experimentOrFeatureFlag.hashCode() * 31) + this.isFeatureFlag.hashCode();
    }

    @Override
    public String toString() {
        return "DiffInPrefetchAndReactHome(_diff_experiment_or_feature_flag=" + this.experimentOrFeatureFlag + ", _is_feature_flag=" + this.isFeatureFlag + ')';
    }
}
