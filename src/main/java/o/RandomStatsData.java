/*
 * Describes one stats-data analytics event with two required parts, dream coins and a JSON holder,
 * and three optional ones: an error message and the requested end and start times. toMap flattens
 * these parts into a new map under a fixed eventName and adds an optional key only when its part
 * is present. equals, hashCode and toString cover all five fields in the same declared order.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class RandomStatsData implements AnalyticsEvent {
    private final DreamCoinsHolder dreamCoins;
    private final ErrorMessageHolder errorMessage;
    private final JsonHolder json;
    private final EndTime requestedEndTime;
    private final StartTime requestedStartTime;

    /**
     * Only the coins and JSON holders are checked for null. The error message and both times may
     * be null, and toMap and hashCode test them before use.
     */
    public RandomStatsData(DreamCoinsHolder dreamCoinsHolder, ErrorMessageHolder errorMessageHolder, JsonHolder jsonHolder, EndTime reportEndTime, StartTime reportStartTime) {
        Intrinsics.checkNotNullParameter(dreamCoinsHolder, "_dreamCoins");
        Intrinsics.checkNotNullParameter(jsonHolder, "_json");
        this.dreamCoins = dreamCoinsHolder;
        this.errorMessage = errorMessageHolder;
        this.json = jsonHolder;
        this.requestedEndTime = reportEndTime;
        this.requestedStartTime = reportStartTime;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("eventName", "RandomStatsData");
        hashMap.put("dreamCoins", this.dreamCoins.getValue());
        ErrorMessageHolder errorMessageHolder = this.errorMessage;
        // A missing error message leaves the key out entirely, so consumers find the key absent
        // rather than present with a null value.
        if (errorMessageHolder != null) {
            hashMap.put("errorMessage", errorMessageHolder.getValue());
        }
        hashMap.put("json", this.json.getJson());
        EndTime reportEndTime = this.requestedEndTime;
        if (reportEndTime != null) {
            hashMap.put("requestedEndTime", reportEndTime.getTime());
        }
        StartTime reportStartTime = this.requestedStartTime;
        if (reportStartTime != null) {
            hashMap.put("requestedStartTime", reportStartTime.getTime());
        }
        return hashMap;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RandomStatsData)) {
            return false;
        }
        RandomStatsData other = (RandomStatsData) obj;
        if (!Intrinsics.areEqual(this.dreamCoins, other.dreamCoins)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorMessage, other.errorMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.json, other.json)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.requestedEndTime, other.requestedEndTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.requestedStartTime, other.requestedStartTime)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the five field hashes by multiplying by 31 at each step, with a null optional
        // part counting as 0, and int overflow wraps silently. For example, a coins hash of 1, a
        // JSON hash of 2 and all optional parts null give the steps 31, 961, 963, 29853 and then
        // 925443.
        int hashCode = this.dreamCoins.hashCode() * 31;
        ErrorMessageHolder errorMessageHolder = this.errorMessage;
        int i = 0;
        int hashCode2 = (((hashCode + (errorMessageHolder == null ? 0 : errorMessageHolder.hashCode())) * 31) + this.json.hashCode()) * 31;
        EndTime reportEndTime = this.requestedEndTime;
        int hashCode3 = (hashCode2 + (reportEndTime == null ? 0 : reportEndTime.hashCode())) * 31;
        StartTime reportStartTime = this.requestedStartTime;
        if (reportStartTime != null) {
            i = reportStartTime.hashCode();
        }
        return hashCode3 + i;
    }

    @Override
    public String toString() {
        return "RandomStatsData(_dreamCoins=" + this.dreamCoins + ", _errorMessage=" + this.errorMessage + ", _json=" + this.json + ", _requestedEndTime=" + this.requestedEndTime + ", _requestedStartTime=" + this.requestedStartTime + ')';
    }
}
