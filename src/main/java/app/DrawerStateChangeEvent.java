/*
 * React Native UI event that carries an integer drawer state for one view on one surface. It is
 * dispatched under the name topDrawerStateChanged, with the state as its only payload entry.
 */
package app;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;

public class DrawerStateChangeEvent extends Event<DrawerStateChangeEvent> {
  private final int drawerState;

  public DrawerStateChangeEvent(int surfaceId, int viewId, int drawerState) {
    super(surfaceId, viewId);
    this.drawerState = drawerState;
  }

  public int getDrawerState() { return drawerState; }

  @Override
  public String getEventName() {
    return "topDrawerStateChanged";
  }

  @Override
  public WritableMap getEventData() {
    WritableMap event = Arguments.createMap();
    // The int is widened to a double, since JavaScript numbers are doubles.
    event.putDouble("drawerState", getDrawerState());
    return event;
  }
}
