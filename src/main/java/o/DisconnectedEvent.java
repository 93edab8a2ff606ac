/*
 * Analytics event for a disconnected state with the same shape as ConnectedEvent: one required
 * ScreenName, a two-entry event map built fresh on each call, and equality, hash and string form
 * taken from the screen name alone.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class DisconnectedEvent implements AnalyticsEvent {
  private final ScreenName screenName;

  public DisconnectedEvent(ScreenName screenName) {
    Intrinsics.checkNotNull(screenName, "_screenName");
    this.screenName = screenName;
  }

  @Override
  public Map<String, Object> toEventMap() {
    // A new HashMap on each call lets callers add keys without touching later maps; key order in
    // it is not fixed.
    Map map = (Map)(new HashMap());
    map.put("eventName", "SendbirdDisconnected");
    map.put("ScreenName", this.screenName.getValue());
    return map;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof DisconnectedEvent)) {
      return false;
    } else {
      DisconnectedEvent that = (DisconnectedEvent)other;
      if (!Intrinsics.areEqual(this.screenName, that.screenName)) {
        return false;
      } else {
        return true;
      }
    }
  }

  @Override
  public int hashCode() {
    return this.screenName.hashCode();
  }

  @Override
  public String toString() {
    return "SendbirdDisconnected(_screenName=" + this.screenName + ')';
  }
}
