/*
 * Analytics event whose properties carry only its fixed event name; the single string field takes
 * part in equality, hashing and toString but not in getProperties.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class PluggerExperimentRefreshed implements AnalyticsEvent {
    private final String _no_value;

    public PluggerExperimentRefreshed() {
        this(null, 1);
    }

    @Override
    public Map<String, Object> getProperties() {
        // A new map is built on each call, so callers may change it without affecting later calls.
        Map<String, Object> properties = new HashMap<>();
        properties.put("eventName", "PluggerExperimentRefreshed");
        return properties;
    }

    public PluggerExperimentRefreshed(String noValue) {
        Intrinsics.checkNotNullParameter(noValue, "_no_value");
        this._no_value = noValue;
    }

    public PluggerExperimentRefreshed(String noValue, int mask) {
        // Bit 1 of mask selects the empty string, so the no-arg constructor's (null, 1) never
        // stores null.
        this((mask & 1) != 0 ? "" : noValue);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PluggerExperimentRefreshed)) {
            return false;
        }
        PluggerExperimentRefreshed that = (PluggerExperimentRefreshed) other;
        if (!Intrinsics.areEqual((Object) this._no_value, (Object) that._no_value)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The field cannot be null after construction, so hashing here cannot fail.
        return this._no_value.hashCode();
    }

    @Override
    public String toString() {
        return "PluggerExperimentRefreshed(_no_value=" + this._no_value + ')';
    }
}
