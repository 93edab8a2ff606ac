/*
 * Describes a React Native "topBlur" event for one view, whose payload holds only the view tag
 * under "target". canCoalesce returns false, so the dispatcher never merges two queued blurs into
 * one.
 */
package o;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;

public class BlurEvent extends Event<BlurEvent> {
    public BlurEvent(int surfaceId, int viewTag) {
        super(surfaceId, viewTag);
    }

    @Override
    public WritableMap getEventData() {
        WritableMap createMap = Arguments.createMap();
        createMap.putInt("target", getViewTag());
        return createMap;
    }

    @Override
    public boolean canCoalesce() {
        return false;
    }

    @Override
    public String getEventName() {
        return "topBlur";
    }
}
