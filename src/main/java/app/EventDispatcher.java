/*
 * Sends an event to a given tracker through the shared analytics tracker, attaching the user
 * context fetched at that moment.
 */
package app;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.integration.EventTracker;
import com.app.dream11.model.NewEvents;
import shared.CoreServices;

/**
 * Sends an event to one analytics tracker, with the current user's context.
 */
public class EventDispatcher {
    public void dispatch(NewEvents event, EventTracker tracker) {
        // Services are looked up on every call, not cached.
        CoreServices services = ServiceFactory.getInstance().getCoreServices();
        services.getAnalyticsTracker().track(event, services.getUserModule().getUserContext(), tracker);
    }
}
