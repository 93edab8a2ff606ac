package o;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.clevertap.android.pushtemplates.TemplateRenderer;

/**
 * A push template style as ContentTemplateStyle extends it: NotificationTemplate, whose collapsed
 * view is values, expanded view InstrumentAction, click intent Instrument and dismiss intent $values.
 */
public abstract class setContentPadding extends NotificationTemplate {

    protected setContentPadding(TemplateRenderer renderer) {
        super(renderer);
    }

    protected abstract RemoteViews values(Context context, TemplateRenderer renderer);

    protected abstract RemoteViews InstrumentAction(Context context, TemplateRenderer renderer);

    protected abstract PendingIntent Instrument(Context context, Bundle extras, int notificationId);

    protected abstract PendingIntent $values(Context context, Bundle extras, int notificationId);

    @Override
    protected RemoteViews createContentView(Context context, TemplateRenderer renderer) {
        return values(context, renderer);
    }

    @Override
    protected RemoteViews createBigContentView(Context context, TemplateRenderer renderer) {
        return InstrumentAction(context, renderer);
    }

    @Override
    protected PendingIntent createContentIntent(Context context, Bundle extras, int notificationId) {
        return Instrument(context, extras, notificationId);
    }

    @Override
    protected PendingIntent createDismissIntent(Context context, Bundle extras, int notificationId) {
        return $values(context, extras, notificationId);
    }
}
