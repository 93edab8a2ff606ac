/*
 * Records a click on a channel's podium, carrying the channel URL and member count that
 * toProperties turns into a map under the event name GLPodiumClicked. Equals, hashCode and
 * toString all depend on only those two fields.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class PodiumClickedEvent implements AnalyticsEvent
{
    private final ChannelUrl channelUrl;
    private final ChannelMemberCount channelMemberCount;
    
    public PodiumClickedEvent(final ChannelUrl channelUrl, final ChannelMemberCount channelMemberCount) {
        this.channelUrl = channelUrl;
        this.channelMemberCount = channelMemberCount;
    }
    
    @Override
    public Map<String, Object> toProperties() {
        // A fresh HashMap is made per call, so changes to the returned map never reach this event
        // or later calls.
        final Map<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("eventName", "GLPodiumClicked");
        hashMap.put("channelUrl", this.channelUrl.getValue());
        hashMap.put("channel_member_count", this.channelMemberCount.value());
        return hashMap;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PodiumClickedEvent)) {
            return false;
        }
        final PodiumClickedEvent podiumClickedEvent = (PodiumClickedEvent)o;
        return Intrinsics.areEqual(this.channelUrl, podiumClickedEvent.channelUrl) && Intrinsics.areEqual(this.channelMemberCount, podiumClickedEvent.channelMemberCount);
    }
    
    @Override
    public int hashCode() {
        // Uses url * 31 + count over the field hashes; for example, 3 and 4 give 97. This stays
        // consistent with equals, which compares the same two fields.
        return this.channelUrl.hashCode() * 31 + this.channelMemberCount.hashCode();
    }
    
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("GLPodiumClicked(_channelUrl=");
        sb.append(this.channelUrl);
        sb.append(", _channel_member_count=");
        sb.append(this.channelMemberCount);
        sb.append(')');
        return sb.toString();
    }
}
