package common;

import com.app.dream11.model.EventCategory;
import com.app.dream11.model.NewEvents;

/**
 * The app went to the background; the last screen is added when known.
 */
public final class AppBackgroundEvent extends NewEvents {
    public AppBackgroundEvent(EventContext context, String lastScreen) {
        super("AppBackground", EventCategory.UNSPECIFIED);
        getPropertiesMap().putAll(context.getBaseProperties());
        if (lastScreen != null) {
            addProperty("lastScreen", lastScreen);
        }
    }
}
