// Stand-in for the Storyly SDK's StorylyNotificationReceiver, which no registry here serves: on the
// countdown broadcast (com.fentavio.storyly.ACTION_COUNTDOWN_NOTIFICATION) it posts one plain reminder
// notification, with the title and text the broadcast carries, on a "storyly" channel.
package com.fentavio.storyly.util.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class StorylyNotificationReceiver extends BroadcastReceiver {

    public static final String ACTION_COUNTDOWN_NOTIFICATION = "com.fentavio.storyly.ACTION_COUNTDOWN_NOTIFICATION";
    private static final String CHANNEL_ID = "storyly";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ACTION_COUNTDOWN_NOTIFICATION.equals(intent.getAction())) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Storyly", NotificationManager.IMPORTANCE_DEFAULT));
        }
        Notification notification = new Notification.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_popup_reminder)
                .setContentTitle(intent.getStringExtra("title"))
                .setContentText(intent.getStringExtra("text"))
                .setAutoCancel(true)
                .build();
        manager.notify(intent.getIntExtra("id", 0), notification);
    }
}
