/*
 * Declares the tracking calls the features use, each taking the event, a game config and the
 * trackers to send to. It also has a settable current screen name and two screen-name getters.
 */
package shared;

import com.app.dream11.integration.EventTracker;
import com.app.dream11.model.GameConfig;
import com.app.dream11.model.NewEvents;

import java.util.List;

import o.TrackableEvent;

/** Sends the features' analytics events, and knows the screen they happen on. */
public interface EventServices {
    void trackEvent(NewEvents event, GameConfig game, List<EventTracker> trackers);

    void trackCustomEvent(TrackableEvent event, GameConfig game, List<EventTracker> trackers);

    void trackCodegenEvent(NewEvents event, GameConfig game, List<EventTracker> trackers);

    void setScreenName(String screenName);

    String getCurrentScreenName();

    String getActiveScreenNameForCLEvents();
}
