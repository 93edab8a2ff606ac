/*
 * Sends named analytics events along two separate paths that share no state and need no call
 * order. track builds an event with an unspecified category, copies each property into it as text,
 * and hands it to the tracker held by the core services. Companion.trackEvent passes its name and
 * params on unchanged to o.PaymentAnalytics.Companion.
 */
package internal;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.model.EventCategory;
import com.app.dream11.model.NewEvents;

import java.util.Map;

/**
 * The video SDK's event tracker: each event goes out with its properties through the app's own
 * analytics tracker, as the screen analytics in common.Analytics do.
 */
public final class AnalyticsTracker {

    /** The payments SDK's events (internal.CardAnalytics) go through the payments analytics, o.PaymentAnalytics. */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public static void trackEvent(String eventName, Map<String, ?> params) {
            o.PaymentAnalytics.Companion.trackEvent(eventName, params);
        }
    }

    public static void track(String eventName, Map<String, ?> properties) {
        NewEvents event = new NewEvents(eventName, EventCategory.UNSPECIFIED);
        // A null properties map sends the event with no properties rather than failing.
        if (properties != null) {
            for (Map.Entry<String, ?> entry : properties.entrySet()) {
                // String.valueOf turns every value into text, so an Integer 5 is recorded as "5"
                // and a null value as the string "null".
                event.addProperty(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        // The event goes to the tracker only after every property has been added to it.
        ServiceFactory.getInstance().getCoreServices().getAnalyticsTracker().track(event);
    }
}
