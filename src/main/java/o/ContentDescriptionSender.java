package o;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.model.EventCategory;
import com.app.dream11.model.NewEvents;

/**
 * Sends a CRM image's content description as an analytics event, named after the action, once
 * the image has loaded.
 */
public class ContentDescriptionSender {

    public void trackImageView(String contentDescription, String action, String contextString) {
        NewEvents event = new NewEvents(action, EventCategory.UNSPECIFIED);
        event.addProperty("contentDescription", contentDescription);
        event.addProperty("context", contextString);
        send(event);
    }

    public void trackImageViewInSection(String contentDescription, String action, String sectionId, String entityId) {
        NewEvents event = new NewEvents(action, EventCategory.UNSPECIFIED);
        event.addProperty("contentDescription", contentDescription);
        event.addProperty("sectionId", sectionId);
        event.addProperty("entityId", entityId);
        send(event);
    }

    private void send(NewEvents event) {
        ServiceFactory.getInstance().getCoreServices().getAnalyticsTracker().track(event);
    }
}
