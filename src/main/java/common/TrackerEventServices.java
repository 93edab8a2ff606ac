package common;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.integration.EventTracker;
import com.app.dream11.model.EventCategory;
import com.app.dream11.model.GameConfig;
import com.app.dream11.model.NewEvents;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import o.TrackableEvent;
import shared.CoreServices;
import shared.EventServices;

/**
 * Sends the features' events through the app's analytics tracker, for the signed-in user and the
 * trackers named (the in-house tracker when none is named), and keeps the current screen's name.
 * The active game is not sent: no caller names the property it would go under.
 */
public class TrackerEventServices implements EventServices {
    private volatile String screenName = "";

    @Override
    public void trackEvent(NewEvents event, GameConfig game, List<EventTracker> trackers) {
        CoreServices services = ServiceFactory.getInstance().getCoreServices();
        services.getAnalyticsTracker().trackAll(event, services.getUserModule().getUserContext(),
                trackers == null || trackers.isEmpty() ? Collections.singletonList(EventTracker.IN_HOUSE) : trackers);
    }

    @Override
    public void trackCustomEvent(TrackableEvent event, GameConfig game, List<EventTracker> trackers) {
        NewEvents newEvents = new NewEvents(event.getEventName(), EventCategory.UNCATEGORIZED);
        for (Map.Entry<String, Object> property : event.getProperties().entrySet()) {
            newEvents.addProperty(property.getKey(), String.valueOf(property.getValue()));
        }
        trackEvent(newEvents, game, trackers);
    }

    @Override
    public void trackCodegenEvent(NewEvents event, GameConfig game, List<EventTracker> trackers) {
        trackEvent(event, game, trackers);
    }

    @Override
    public void setScreenName(String screenName) {
        this.screenName = screenName == null ? "" : screenName;
    }

    @Override
    public String getCurrentScreenName() {
        return screenName;
    }

    @Override
    public String getActiveScreenNameForCLEvents() {
        return screenName;
    }
}
