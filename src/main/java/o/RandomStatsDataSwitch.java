/*
 * Builds an analytics event reporting whether the random-stats-data switch is available. toMap
 * passes its one required flag through under isAvailable, next to a fixed eventName, and equality
 * and hashing rest on that flag alone.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class RandomStatsDataSwitch implements AnalyticsEvent {
    private final AvailabilityFlag availability;

    public RandomStatsDataSwitch(AvailabilityFlag availabilityFlag) {
        // Throws if the flag is null and names it _isAvailable in the error. The check lets toMap
        // and hashCode dereference the flag directly.
        Intrinsics.checkNotNullParameter(availabilityFlag, "_isAvailable");
        this.availability = availabilityFlag;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("eventName", "RandomStatsDataSwitch");
        hashMap.put("isAvailable", this.availability.value());
        return hashMap;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RandomStatsDataSwitch)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.availability, ((RandomStatsDataSwitch) obj).availability)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.availability.hashCode();
    }

    @Override
    public String toString() {
        return "RandomStatsDataSwitch(_isAvailable=" + this.availability + ')';
    }
}
