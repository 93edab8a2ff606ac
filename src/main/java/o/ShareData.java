/*
 * A static forwarder with no logic of its own: values passes every argument unchanged to
 * PendingIntentFactory.create and returns the intent it gets back.
 */
package o;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;

import com.clevertap.android.pushtemplates.TemplateRenderer;

/** The click intents of rich pushes, as ContentTemplateStyle calls them: app.PendingIntentFactory. */
public final class ShareData {
    /**
     * Private, so the class is never instantiated.
     */
    private ShareData() {
    }

    public static PendingIntent values(Context context, int notificationId, Bundle extras, boolean launchLauncher, int type, TemplateRenderer renderer) {
        return app.PendingIntentFactory.create(context, notificationId, extras, launchLauncher, type, renderer);
    }
}
