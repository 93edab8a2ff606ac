/*
 * Subclasses implement only createSmallContentView. The overridden createContentView forwards to
 * it with the same context and renderer, and the constructor's renderer goes up to
 * NotificationTemplate unchanged.
 */
package app;

import android.content.Context;
import android.widget.RemoteViews;

import com.clevertap.android.pushtemplates.TemplateRenderer;

/**
 * A push template style as TimerTemplateStyle and ExtrasTemplateStyle extend it: NotificationTemplate,
 * whose collapsed view the style calls its small content view.
 */
public abstract class TemplateStyle extends o.NotificationTemplate {

    protected TemplateStyle(TemplateRenderer renderer) {
        super(renderer);
    }

    protected abstract RemoteViews createSmallContentView(Context context, TemplateRenderer renderer);

    @Override
    protected RemoteViews createContentView(Context context, TemplateRenderer renderer) {
        return createSmallContentView(context, renderer);
    }
}
