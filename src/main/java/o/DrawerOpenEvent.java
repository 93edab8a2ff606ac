/*
 * Defines a React Native UI event named topDrawerOpen whose data is a new empty map on each call;
 * both constructor ints go straight to the Event base.
 */
package o;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;

public class DrawerOpenEvent extends Event<DrawerOpenEvent> {
    public DrawerOpenEvent(int id, int index) {
        super(id, index);
    }

    @Override
    public WritableMap getEventData() {
        WritableMap map = Arguments.createMap();
        return map;
    }

    @Override
    public String getEventName() {
        return "topDrawerOpen";
    }
}
