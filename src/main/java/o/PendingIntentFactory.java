/*
 * Static forward to app.PendingIntentFactory.create for Java callers; the private constructor
 * stops instances.
 */
package o;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;

import com.clevertap.android.pushtemplates.TemplateRenderer;

/** The click intents of rich pushes, as CardTemplate calls them: app.PendingIntentFactory. */
public final class PendingIntentFactory {
    private PendingIntentFactory() {
    }

    /**
     * All six arguments go through unchanged and in the same order, and the result is returned as
     * given.
     */
    public static PendingIntent create(Context context, int notificationId, Bundle extras, boolean launchLauncher, int type, TemplateRenderer renderer) {
        return app.PendingIntentFactory.create(context, notificationId, extras, launchLauncher, type, renderer);
    }
}
