/*
 * React Native event that signals a request to close under the name topRequestClose, with an empty
 * map as its data.
 */
package o;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;

public class RequestCloseEvent extends Event<o.RequestCloseEvent>
{
    @Override
    public String getEventName() {
        return "topRequestClose";
    }
    
    @Override
    public WritableMap getEventData() {
        return Arguments.createMap();
    }
    
    /**
     * Passes both ids unchanged to the Event base class.
     */
    public RequestCloseEvent(final int viewId, final int viewTag) {
        super(viewId, viewTag);
    }
}
