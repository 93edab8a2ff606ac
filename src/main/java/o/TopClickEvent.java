/*
 * React Native view event named topClick with an empty payload; canCoalesce returns false, so each
 * click is delivered on its own rather than merged with others.
 */
package o;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;

public class TopClickEvent extends Event<TopClickEvent> {
  public TopClickEvent(int surfaceId, int viewId) {
    super(surfaceId, viewId);
  }

  @Override
  public WritableMap getEventData() {
    WritableMap event = Arguments.createMap();
    return event;
  }

  @Override
  public boolean canCoalesce() {
    return false;
  }

  @Override
  public String getEventName() {
    return TopClickEvent.EVENT_NAME;
  }

  public static final String EVENT_NAME = "topClick";
}
