/*
 * Holds three optional typed wrappers and turns them into a property map under their analytics
 * keys. The mask constructor lets a caller choose defaults bit by bit, and the no-argument
 * constructor uses it to build an empty event. equals, hashCode and toString all read the same
 * three fields. So events with the same values are equal no matter which constructor made them.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/**
 * Analytics event whose payload always names "AppBackgroundCompleted"; each of the three fields is
 * optional and is left out of the map when null.
 */
public final class AppBackgroundCompletedEvent implements DifferentialInterpolator {
    private final AnalyticsScreenName screenName;
    private final ScreenEventName event;
    private final AnalyticsSource source;

    public AppBackgroundCompletedEvent(AnalyticsScreenName _screenName, ScreenEventName _event, AnalyticsSource _source) {
        this.screenName = _screenName;
        this.event = _event;
        this.source = _source;
    }

    // Bits of mask mark arguments that fall back to null
    public AppBackgroundCompletedEvent(AnalyticsScreenName _screenName, ScreenEventName _event, AnalyticsSource _source, int mask) {
        // Bit 1 drops the screen name, bit 2 the event and bit 4 the source, so a mask of 7 yields
        // an event with no optional fields.
        this((mask & 1) != 0 ? null : _screenName, (mask & 2) != 0 ? null : _event, (mask & 4) != 0 ? null : _source);
    }

    @Override
    public final Map<String, Object> getProperties() {
        // A new HashMap is built on each call, so callers can change the result without touching
        // the event. The map does not keep key order.
        Map<String, Object> map = new HashMap<>();
        // The name is put first and is always present, even when all three fields are null.
        map.put("eventName", "AppBackgroundCompleted");
        AnalyticsScreenName values = this.screenName;
        if (values != null) {
            // Each wrapper is unwrapped with value(), so the map holds the raw values under fixed
            // keys. A reader of the map must match the key spelling exactly, including case.
            map.put("ScreenName", values.value());
        }
        ScreenEventName event = this.event;
        if (event != null) {
            map.put("event", event.value());
        }
        AnalyticsSource source = this.source;
        if (source != null) {
            map.put("source", source.value());
        }
        return map;
    }

    public AppBackgroundCompletedEvent() {
        // Mask 7 nulls all three arguments, so passing nulls here is already redundant.
        this(null, null, null, 7);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppBackgroundCompletedEvent)) {
            return false;
        }
        AppBackgroundCompletedEvent that = (AppBackgroundCompletedEvent) other;
        // Compares the three fields pairwise with a null-tolerant helper; any mismatch makes the
        // instances unequal.
        if (!Intrinsics.areEqual(this.screenName, that.screenName) || !Intrinsics.areEqual(this.event, that.event) || !Intrinsics.areEqual(this.source, that.source)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        AnalyticsScreenName screenName = this.screenName;
        // Standard 31-based combination with null counted as 0, kept consistent with equals over
        // the same three fields in the same order.
        int hashCode = (screenName == null ? 0 : screenName.hashCode()) * 31;
        ScreenEventName event = this.event;
        int hashCode2 = (hashCode + (event == null ? 0 : event.hashCode())) * 31;
        AnalyticsSource source = this.source;
        // With only the source set to s, the hash is (0*31 + 0)*31 + s.hashCode(), which is just
        // s.hashCode(). With all three fields null, the hash is 0.
        return hashCode2 + (source != null ? source.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // toString names the event by its event name and the fields by their constructor parameter
        // names, not by the map keys.
        return "AppBackgroundCompleted(_screenName=" + this.screenName + ", _event=" + this.event + ", _source=" + this.source + ')';
    }
}
