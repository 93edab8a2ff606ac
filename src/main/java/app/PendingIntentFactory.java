/*
 * Static factory for a rich push's click PendingIntent. It copies the push extras into a new
 * Bundle, adds the notification id under Constants.PT_NOTIF_ID, and then hands the copy to one of
 * two LaunchPendingIntentFactory methods chosen by launchLauncher.
 */
package app;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;

import com.clevertap.android.pushtemplates.TemplateRenderer;
import com.clevertap.android.sdk.Constants;
import com.clevertap.android.sdk.pushnotification.LaunchPendingIntentFactory;

/**
 * The click intents of rich pushes, through the CleverTap SDK's LaunchPendingIntentFactory: the
 * push's extras with its notification id, opening the app's launcher activity directly
 * (launchLauncher) or through CleverTap's click handling. The template type and the renderer do
 * not change the intent.
 */
public final class PendingIntentFactory {
    private PendingIntentFactory() {
    }

    public static PendingIntent create(Context context, int notificationId, Bundle extras, boolean launchLauncher, int type, TemplateRenderer renderer) {
        // Copying keeps the caller's extras Bundle free of the added id.
        Bundle clickExtras = new Bundle(extras);
        clickExtras.putInt(Constants.PT_NOTIF_ID, notificationId);
        return launchLauncher
                ? LaunchPendingIntentFactory.getActivityIntent(clickExtras, context)
                : LaunchPendingIntentFactory.getLaunchPendingIntent(clickExtras, context);
    }
}
