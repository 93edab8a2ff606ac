package common;

import com.app.dream11.model.EventCategory;
import com.app.dream11.model.NewEvents;

/**
 * The app came to the foreground; source and campaign are added when known.
 */
public final class AppForegroundEvent extends NewEvents {
    public AppForegroundEvent(EventContext context, String source, String campaign) {
        super("AppForeground", EventCategory.UNSPECIFIED);
        getPropertiesMap().putAll(context.getBaseProperties());
        if (source != null) {
            addProperty("source", source);
        }
        if (campaign != null) {
            addProperty("campaign", campaign);
        }
    }
}
