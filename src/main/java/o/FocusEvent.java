/*
 * Defines a React Native event named topFocus whose payload holds only the target view tag.
 * canCoalesce returns false, so each focus event is delivered instead of being merged with queued
 * ones.
 */
package o;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;

public class FocusEvent extends Event<FocusEvent> {

    public FocusEvent(int surfaceId, int viewId) {
        super(surfaceId, viewId);
    }

    @Override
    public WritableMap getEventData() {
        WritableMap eventData = Arguments.createMap();
        eventData.putInt("target", getViewTag());
        return eventData;
    }

    @Override
    public String getEventName() {
        return "topFocus";
    }

    @Override
    public boolean canCoalesce() {
        return false;
    }
}
