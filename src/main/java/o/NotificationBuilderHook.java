/*
 * Lets an implementation adjust a notification builder using the context, extras and instance
 * config, returning the builder to continue with.
 */
package o;

import android.content.Context;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.clevertap.android.sdk.CleverTapInstanceConfig;

public interface NotificationBuilderHook {

    NotificationCompat.Builder process(
            Context context,
            Bundle extras,
            NotificationCompat.Builder nb,
            CleverTapInstanceConfig config
    );
}
