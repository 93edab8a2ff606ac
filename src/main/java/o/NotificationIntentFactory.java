/*
 * Builds PendingIntents that, when fired, broadcast a countdown-notification action to
 * StorylyNotificationReceiver within this app's package, carrying the title, text and numeric id.
 */
package o;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.fentavio.storyly.util.notification.StorylyNotificationReceiver;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationIntentFactory {
    public final Context context;

    public NotificationIntentFactory(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final PendingIntent createCountdownIntent(String notificationId, String title, String text, int flags) {
        Intent intent = new Intent(
                context,
                StorylyNotificationReceiver.class
        );

        intent.setPackage(context.getPackageName());
        intent.setAction("com.fentavio.storyly.ACTION_COUNTDOWN_NOTIFICATION");
        // What the receiver posts: the reminder's title and text, under the notification's id.
        intent.putExtra("title", title).putExtra("text", text).putExtra("id", Integer.parseInt(notificationId));

        // notificationId must be a decimal int string, or parseInt throws NumberFormatException.
        // The same number serves as the request code, so each id gets its own PendingIntent.
        return PendingIntent.getBroadcast(
                context,
                Integer.parseInt(notificationId),
                intent,
                PendingIntentFlags.flags(flags)
        );
    }
}
