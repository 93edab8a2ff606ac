/*
 * Persists one boolean flag in a dedicated private SharedPreferences file. The setter writes with
 * apply, so the write is asynchronous, and the getter returns false while the flag is unset.
 */
package o;

import android.content.Context;
import android.content.SharedPreferences;

final class MessagingPrefs {
    private static SharedPreferences prefs(Context ctx) {
        // Uses the application context when there is one, and falls back to the given context if
        // getApplicationContext returns null.
        Context applicationContext = ctx.getApplicationContext();
        if (applicationContext == null) {
            applicationContext = ctx;
        }
        return applicationContext.getSharedPreferences("com.google.firebase.messaging", 0);
    }

    static void setProxyNotificationInitialized(Context context, boolean flag) {
        SharedPreferences prefs = prefs(context);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean("proxy_notification_initialized", flag);
        edit.apply();
    }

    static boolean isProxyNotificationInitialized(Context context) {
        return prefs(context).getBoolean("proxy_notification_initialized", false);
    }
}
