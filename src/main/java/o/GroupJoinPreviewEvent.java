/*
 * Analytics event for a group-join preview choice. It holds a required action and channel URL and
 * exposes them as a flat attribute map under a fixed event name; equality and hashing use both
 * fields.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class GroupJoinPreviewEvent implements AnalyticsEvent {
    
    private final PreviewAction action;
    
    private final ChannelUrl channelUrl;
    
    public GroupJoinPreviewEvent(PreviewAction _action, ChannelUrl _channelUrl) {
        // Both arguments are null-checked up front, so the later getValue() and hashCode() calls
        // on them never meet null.
        Intrinsics.checkNotNullParameter(_action, "_action");
        Intrinsics.checkNotNullParameter(_channelUrl, "_channelUrl");
        action = _action;
        channelUrl = _channelUrl;
    }
    
    @Override
    public Map<String, Object> getAttributes() {
        // A new map is built on every call, so a caller may change it without affecting the event.
        // The values are the unwrapped getValue() results.
        Map<String, Object> attributesMap = (Map)(new HashMap());
        attributesMap.put("eventName", "GroupJoinPreviewSelected");
        attributesMap.put("action", action.getValue());
        attributesMap.put("channelUrl", channelUrl.getValue());
        return attributesMap;
    }
    
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GroupJoinPreviewEvent)) {
            return false;
        }
        
        GroupJoinPreviewEvent attributes = (GroupJoinPreviewEvent)other;
        if (!Intrinsics.areEqual(action, attributes.action)) return false;
        if (!Intrinsics.areEqual(channelUrl, attributes.channelUrl)) return false;
        return true;
    }
    
    @Override
    public int hashCode() {
        int result = action.hashCode();
        // Example: if action hashes to 2 and channelUrl to 5, the result is 2 * 31 + 5 = 67.
        result = result * 31 + channelUrl.hashCode();
        return result;
    }
    
    public String toString() {
        return "GroupJoinPreviewSelected(_action=" + action + ", _channelUrl=" + channelUrl + ')';
    }
}
