/*
 * Represents an analytics event with three required values and turns it into a string-keyed map
 * for reporting. All three are checked for null at construction, so toMap, equals and hashCode use
 * them without null checks.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class GLBandLoaded implements AnalyticsEvent {
    private final ChannelUrl channelUrl;

    private final NoOfSlotsFilled noOfSlotsFilled;

    private final ViewAllLoaded viewAllLoaded;

    public GLBandLoaded(ChannelUrl _channelUrl, NoOfSlotsFilled _noOfSlotsFilled, ViewAllLoaded _viewAllLoaded) {
        // A null for any argument fails here, before any field is set.
        Intrinsics.checkNotNull(_channelUrl, "_channelUrl");
        Intrinsics.checkNotNull(_noOfSlotsFilled, "_noOfSlotsFilled");
        Intrinsics.checkNotNull(_viewAllLoaded, "_viewAllLoaded");
        channelUrl = _channelUrl;
        noOfSlotsFilled = _noOfSlotsFilled;
        viewAllLoaded = _viewAllLoaded;
    }

    @Override
    public Map<String, java.lang.Object> toMap() {
        Map<String, Object> map = new HashMap<String, java.lang.Object>();
        // Besides the three values, the map always carries eventName set to "GLBandLoaded".
        map.put("eventName", "GLBandLoaded");
        Map<String, java.lang.Object> map2 = map;
        map2.put("channelUrl", channelUrl.value());
        map2.put("noOfSlotsFilled", noOfSlotsFilled.value());
        map2.put("viewAllLoaded", viewAllLoaded.value());
        return map2;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof GLBandLoaded) {
            GLBandLoaded that = (GLBandLoaded) other;
            if (!Intrinsics.areEqual(channelUrl, that.channelUrl)) return false;
            if (!Intrinsics.areEqual(noOfSlotsFilled, that.noOfSlotsFilled)) return false;
            if (!Intrinsics.areEqual(viewAllLoaded, that.viewAllLoaded)) return false;
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result;
        // Combines the fields in declaration order with multiplier 31, consistent with equals.
        result = channelUrl.hashCode();
        result = 31 * result + noOfSlotsFilled.hashCode();
        result = 31 * result + viewAllLoaded.hashCode();
        return result;
    }

    public String toString() {
        return "GLBandLoaded(_channelUrl=" + channelUrl + ", _noOfSlotsFilled=" + noOfSlotsFilled + ", _viewAllLoaded=" + viewAllLoaded + ')';
    }
}
