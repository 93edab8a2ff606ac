/*
 * Models an analytics event carrying an optional screen name and an optional source, and converts
 * it into a string-keyed map through toMap for reporting. Equality, hashing and the text form all
 * use the same two nullable fields, so two events with matching values are interchangeable.
 */
package app;

import common.EventSource;
import kotlin.jvm.internal.Intrinsics;
import o.AnalyticsEvent;
import o.ScreenName;
import java.util.HashMap;
import java.util.Map;

public final class AppBackgroundInitiated implements AnalyticsEvent {
    private final ScreenName dimensions;
    private final EventSource style;

    public AppBackgroundInitiated(ScreenName screenName,
            EventSource source) {
        this.dimensions = screenName;
        this.style = source;
    }

    /**
     * The int is a bitmask that overrides arguments with null: bit 1 clears the screen name and
     * bit 2 clears the source. For example, n=2 keeps screenName but drops the source, and n=3
     * clears both whatever is passed.
     */
    public AppBackgroundInitiated(ScreenName screenName,
            EventSource source, int n) {
        this(((n & 1) != 0) ? null : screenName, ((n & 2) != 0) ? null : source);
    }

    @Override
    public Map<String, Object> toMap() {
        // A new map is built on each call, and a key is added only for a field that is set, so an
        // event with both fields null yields a map holding just "eventName".
        final Map<String, Object> map = (Map<String, Object>) new HashMap();
        map.put("eventName", "AppBackgroundInitiated");
        final ScreenName dimensions = this.dimensions;
        if (dimensions != null) {
            map.put("ScreenName", dimensions.getValue());
        }
        final EventSource style = this.style;
        if (style != null) {
            map.put("source", style.getValue());
        }
        return map;
    }

    /**
     * Mask 3 makes both fields null.
     */
    public AppBackgroundInitiated() {
        this(null, null, 3);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AppBackgroundInitiated)) {
            return false;
        }
        final AppBackgroundInitiated other = (AppBackgroundInitiated) o;
        if (!Intrinsics.areEqual((Object) this.dimensions,
                (Object) other.dimensions)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.style,
                (Object) other.style)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final ScreenName dimensions = this.dimensions;
        int screenNameHash;
        if (dimensions == null) {
            screenNameHash = 0;
        } else {
            screenNameHash = dimensions.hashCode();
        }
        final EventSource style = this.style;
        int sourceHash;
        if (style == null) {
            sourceHash = 0;
        } else {
            sourceHash = style.hashCode();
        }
        // A null field contributes 0, so an event with both fields null hashes to 0, and one with
        // only a source hashes to that source's hash.
        return screenNameHash * 31 + sourceHash;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("AppBackgroundInitiated(_screenName=");
        sb.append(this.dimensions);
        sb.append(", _source=");
        sb.append(this.style);
        sb.append(')');
        return sb.toString();
    }
}
