/*
 * Analytics event whose map form holds only its event name; the one stored string affects only
 * equals, hashCode and toString.
 */
package app;

import kotlin.jvm.internal.Intrinsics;
import o.AnalyticsEvent;
import java.util.HashMap;
import java.util.Map;

public final class PluggerInitialized implements AnalyticsEvent {
    private final String noValue;

    public PluggerInitialized() {
        // Mask bit 1 makes the two-argument constructor swap in an empty string, so this form
        // stores an empty string.
        this(null, 1);
    }

    public PluggerInitialized(String _no_value) {
        // Rejecting null here lets hashCode call the field without a check.
        Intrinsics.checkNotNullParameter((Object) _no_value, "_no_value");
        this.noValue = _no_value;
    }

    public PluggerInitialized(String str, int i) {
        this((i & 1) != 0 ? "" : str);
    }

    @Override // app.AnalyticsEvent
    public final Map<String, Object> toMap() {
        // A new map on each call, so a caller changing it does not affect later calls.
        Map hashMap = new HashMap();
        hashMap.put("eventName", "PluggerInitialized");
        return hashMap;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PluggerInitialized)) {
            return false;
        }
        // Null-safe comparison of the two stored strings.
        return Intrinsics.areEqual((Object) this.noValue, (Object) ((PluggerInitialized) obj).noValue);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.noValue.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "PluggerInitialized(_no_value=" + this.noValue + ')';
    }
}
