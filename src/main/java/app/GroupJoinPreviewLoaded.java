/*
 * Builds an analytics event saying a group join preview loaded for one channel, and exposes the
 * event name and the channel URL value as a property map. Equality and hashing depend only on the
 * channel URL.
 */
package app;

import kotlin.jvm.internal.Intrinsics;
import o.AnalyticsEvent;
import o.ChannelUrl;
import java.util.HashMap;
import java.util.Map;

public final class GroupJoinPreviewLoaded implements AnalyticsEvent {

  private final ChannelUrl channelUrl;

  public GroupJoinPreviewLoaded(ChannelUrl channelUrl) {
    Intrinsics.checkNotNullParameter(channelUrl, "_channelUrl");
    this.channelUrl = channelUrl;
  }

  public Map<String, Object> getProperties() {
    // A new map is built on each call, so changing a returned map does not affect later calls.
    Map properties = new HashMap();
    properties.put("eventName", "GroupJoinPreviewLoaded");
    properties.put("channelUrl", channelUrl.getValue());
    return properties;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof GroupJoinPreviewLoaded)) {
      return false;
    }
    GroupJoinPreviewLoaded that = (GroupJoinPreviewLoaded) other;
    if (!Intrinsics.areEqual(channelUrl, that.channelUrl)) {
      return false;
    }
    return true;
  }

  public int hashCode() {
    return channelUrl.hashCode();
  }

  public String toString() {
    return "GroupJoinPreviewLoaded(_channelUrl=" + channelUrl + ')';
  }
}
