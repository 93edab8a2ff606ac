package common;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.model.EventCategory;
import com.app.dream11.model.NewEvents;
import java.util.Map;

/**
 * Screen analytics, sent through the core services' analytics tracker.
 */
public final class Analytics {
    private Analytics() {
    }

    /** Sends a ScreenLoaded event with the screen's name and any extra properties. */
    public static void trackScreenLoaded(String screenName, Map<String, Object> extraParams) {
        NewEvents event = new NewEvents("ScreenLoaded", EventCategory.UNSPECIFIED);
        event.addProperty("screenName", screenName);
        if (extraParams != null) {
            for (Map.Entry<String, Object> entry : extraParams.entrySet()) {
                event.addProperty(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        AnalyticsTracker tracker = ServiceFactory.getInstance().getCoreServices().getAnalyticsTracker();
        tracker.track(event);
    }
}
