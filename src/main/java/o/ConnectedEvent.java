/*
 * Analytics event for a connected state that carries one required ScreenName. toEventMap returns a
 * new mutable map holding a fixed eventName and the screen name's value under ScreenName, and
 * equals, hashCode and toString depend only on that screen name.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectedEvent implements AnalyticsEvent {
  private final ScreenName screenName;

  public ConnectedEvent(ScreenName screenName) {
    // Null is rejected here, so toEventMap and hashCode can dereference screenName without a
    // guard.
    Intrinsics.checkNotNull(screenName, "_screenName");
    this.screenName = screenName;
  }

  @Override
  public Map<String, Object> toEventMap() {
    Map map = (Map)(new HashMap());
    map.put("eventName", "SendbirdConnected");
    map.put("ScreenName", this.screenName.getValue());
    return map;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof ConnectedEvent)) {
      return false;
    } else {
      ConnectedEvent that = (ConnectedEvent)other;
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
    return "SendbirdConnected(_screenName=" + this.screenName + ')';
  }
}
