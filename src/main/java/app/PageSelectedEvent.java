/*
 * React Native view event that reports which page position was selected. dispatch sends it to the
 * emitter under the view's tag and the name "topPageSelected", along with a payload map.
 */
package app;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.RCTEventEmitter;

/**
 * Event emitted when a page is selected.
 */
public final class PageSelectedEvent extends Event<PageSelectedEvent> {

    private final int position;

    public PageSelectedEvent(int viewTag, int position) {
        super(viewTag);
        this.position = position;
    }

    @Override
    public void dispatch(RCTEventEmitter rctEventEmitter) {
        rctEventEmitter.receiveEvent(getViewTag(), getEventName(), createEventData());
    }

    /**
     * Builds a new payload on each dispatch, holding only the position under the key "position".
     */
    private final WritableMap createEventData() {
        WritableMap eventData = Arguments.createMap();
        eventData.putInt("position", position);
        return eventData;
    }


    @Override
    public String getEventName() {
        return "topPageSelected";
    }
}
