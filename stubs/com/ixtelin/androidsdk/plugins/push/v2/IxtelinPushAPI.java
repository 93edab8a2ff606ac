package com.ixtelin.androidsdk.plugins.push.v2;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/**
 * Stand-in for the Ixtelin engagement SDK's push plugin (not served by any registry here). It tells
 * its own pushes apart by the data that the app's messaging service passes it: a push of this SDK
 * carries the key "ixtelin" (this stand-in's payload), with its notification's "title" and
 * "message"; it shows each as a notification on its own channel.
 */
public final class IxtelinPushAPI {
    static final String SDK_KEY = "ixtelin";
    static final String TITLE_KEY = "title";
    static final String MESSAGE_KEY = "message";
    static final String CHANNEL_ID = "ixtelin_engagement";

    private IxtelinPushAPI() {
    }

    public static boolean isIxtelinNotification(RemoteMessage remoteMessage) {
        return remoteMessage != null && remoteMessage.getData().containsKey(SDK_KEY);
    }

    /** Shows the push; one that is not this SDK's, or has neither title nor message, is dropped. */
    public static void handleNotification(RemoteMessage remoteMessage, Context context) {
        if (!isIxtelinNotification(remoteMessage)) {
            return;
        }
        Map<String, String> data = remoteMessage.getData();
        String title = data.get(TITLE_KEY);
        String message = data.get(MESSAGE_KEY);
        if (title == null && message == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "Ixtelin", NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_more)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true);
        try {
            NotificationManagerCompat.from(context).notify(SDK_KEY, data.get(SDK_KEY).hashCode(), builder.build());
        } catch (SecurityException e) {
            // notifications not permitted: the push is dropped
        }
    }
}
