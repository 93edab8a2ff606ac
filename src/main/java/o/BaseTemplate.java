/*
 * Each NotificationTemplate hook delegates to exactly one abstract builder and passes its
 * arguments through unchanged, so a subclass decides everything by implementing the four builders.
 * The hook overrides are not final, so a subclass that overrides a hook directly bypasses the
 * matching builder.
 */
package o;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.clevertap.android.pushtemplates.TemplateRenderer;

/**
 * A push template as CardTemplate extends it: NotificationTemplate under the names small view, big
 * view, pending intent (the click) and fallback intent (the dismissal).
 */
public abstract class BaseTemplate extends NotificationTemplate {

    protected BaseTemplate(TemplateRenderer renderer) {
        super(renderer);
    }

    protected abstract RemoteViews createSmallView(Context context, TemplateRenderer renderer);

    protected abstract RemoteViews createBigView(Context context, TemplateRenderer renderer);

    protected abstract PendingIntent createPendingIntent(Context context, Bundle extras, int notificationId);

    /**
     * Called for the dismiss intent. It receives the same context, extras and notification id that
     * createPendingIntent receives for the click, so any difference between the two intents must
     * come from the subclass.
     */
    protected abstract PendingIntent createFallbackIntent(Context context, Bundle extras, int notificationId);

    @Override
    protected RemoteViews createContentView(Context context, TemplateRenderer renderer) {
        return createSmallView(context, renderer);
    }

    @Override
    protected RemoteViews createBigContentView(Context context, TemplateRenderer renderer) {
        return createBigView(context, renderer);
    }

    @Override
    protected PendingIntent createContentIntent(Context context, Bundle extras, int notificationId) {
        return createPendingIntent(context, extras, notificationId);
    }

    @Override
    protected PendingIntent createDismissIntent(Context context, Bundle extras, int notificationId) {
        return createFallbackIntent(context, extras, notificationId);
    }
}
