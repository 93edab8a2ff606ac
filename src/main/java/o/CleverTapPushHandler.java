/*
 * Turns an FCM message into a posted notification. Its data is copied into a Bundle, which decides
 * between the SDK's own handler and the template path. On the template path, the template name
 * picks a style, and that style fills a builder on a resolved channel.
 */
package o;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.clevertap.android.pushtemplates.TemplateRenderer;
import com.clevertap.android.sdk.Constants;
import com.clevertap.android.sdk.pushnotification.PushNotificationHandler;
import com.clevertap.android.sdk.pushnotification.fcm.CTFcmMessageHandler;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import app.ExtrasTemplateStyle;
import app.TimerTemplateStyle;

/**
 * Shows a CleverTap push: a rich push (one that names its template under pt_id) through the app's
 * template styles, any other through the CleverTap SDK's own renderer. A rich push goes to the
 * channel it names, else to the SDK's fallback channel.
 */
public class CleverTapPushHandler {

    public void handleMessage(Context context, RemoteMessage remoteMessage) {
        Bundle extras = new Bundle();
        for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
            extras.putString(entry.getKey(), entry.getValue());
        }
        // Non-template pushes are handed wholly to the SDK handler, which builds and posts its own
        // notification.
        if (!PushNotificationHandler.isForPushTemplates(extras)) {
            new CTFcmMessageHandler().createNotification(context, remoteMessage);
            return;
        }
        TemplateRenderer renderer = new TemplateRenderer(context, extras);
        NotificationTemplate template;
        // String.valueOf turns a null template name into the text "null", so it and any unknown
        // name fall through to CardTemplate instead of throwing.
        switch (String.valueOf(TemplateRenderer.templateOf(extras))) {
            case TemplateRenderer.TIMER:
                template = new TimerTemplateStyle(renderer, extras);
                break;
            case TemplateRenderer.EXTRAS:
                template = new ExtrasTemplateStyle(renderer, extras);
                break;
            case TemplateRenderer.CONTENT:
                template = new ContentTemplateStyle(renderer);
                break;
            default:
                template = new CardTemplate(renderer);
        }
        // The cast keeps the low 32 bits of the time, so 4294967297 ms gives id 1; ids change
        // every millisecond and can be negative.
        int notificationId = (int) System.currentTimeMillis();
        // The channel is resolved before the builder exists, and the same id reaches both the
        // template and notify.
        NotificationCompat.Builder builder = template.build(context, extras, notificationId,
                new NotificationCompat.Builder(context, channel(context, extras.getString(Constants.WZRK_CHANNEL_ID))));
        try {
            NotificationManagerCompat.from(context).notify(notificationId, builder.build());
        } catch (SecurityException e) {
            // Without notification permission, the push is logged and dropped instead of crashing
            // the handler.
            PushLogger.logError("Notifications are not permitted", e);
        }
    }

    /**
     * A named channel is used as given and never created here; a null or empty name selects the
     * fallback channel.
     */
    private static String channel(Context context, String named) {
        if (named != null && !named.isEmpty()) {
            return named;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(
                    Constants.FCM_FALLBACK_NOTIFICATION_CHANNEL_ID, Constants.FCM_FALLBACK_NOTIFICATION_CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        return Constants.FCM_FALLBACK_NOTIFICATION_CHANNEL_ID;
    }
}
