/*
 * Card-style notification template that gives BaseTemplate a small view, a large view and a
 * content intent, all built from one TemplateRenderer.
 */
package o;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.clevertap.android.pushtemplates.TemplateRenderer;

public final class CardTemplate extends BaseTemplate {

    private TemplateRenderer renderer;


    public CardTemplate(TemplateRenderer renderer) {
        super(renderer);
        this.renderer = renderer;

    }

    @Override
    protected RemoteViews createSmallView(Context context, TemplateRenderer renderer) {
        // Builds the collapsed layout with SmallTemplateView, using the fixed arguments 0 and 4.
        return (new SmallTemplateView(context, renderer, 0, 4)).build();
    }

    @Override
    protected RemoteViews createBigView(Context context, TemplateRenderer renderer) {
        return (new LargeTemplateView(context, renderer)).build();
    }

    @Override
    protected PendingIntent createPendingIntent(Context context, Bundle extras, int pendingIntentFlag) {
        // Uses the renderer stored in the field together with the caller's extras and flag.
        PendingIntent intent = PendingIntentFactory.create(context, pendingIntentFlag, extras, true, 2, renderer);
        return intent;
    }

    @Override
    protected PendingIntent createFallbackIntent(Context context, Bundle extras, int pendingIntentFlag) {
        // Always returns null, whatever the extras or flag.
        return null;
    }
}
