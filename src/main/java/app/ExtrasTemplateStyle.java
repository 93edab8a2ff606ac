/*
 * Supplies the notification pieces for a push template whose big view uses extras. The small view
 * comes from a shared builder, the big view from a builder given the extras stored at
 * construction, and the tap intent from PendingIntentFactory with the renderer kept here.
 * createDismissIntent returns null, so no dismiss intent is supplied. Each method first rejects
 * null arguments through Intrinsics.checkNotNull, which throws.
 */
package app;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.clevertap.android.pushtemplates.TemplateRenderer;
import kotlin.jvm.internal.Intrinsics;

public final class ExtrasTemplateStyle extends TemplateStyle {
    private Bundle extras;
    private TemplateRenderer renderer;

    public ExtrasTemplateStyle(TemplateRenderer renderer, Bundle extras) {
        super(renderer);
        Intrinsics.checkNotNull(renderer, "renderer");
        Intrinsics.checkNotNull(extras, "extras");
        this.renderer = renderer;
        this.extras = extras;
    }

    @Override
    protected RemoteViews createSmallContentView(Context context, TemplateRenderer renderer) {
        Intrinsics.checkNotNull(context, "context");
        Intrinsics.checkNotNull(renderer, "renderer");
        // Builds from the renderer argument, not the stored field.
        return new SmallContentViewBuilder(context, renderer, 0, 4).getRemoteView();
    }

    @Override
    protected RemoteViews createBigContentView(Context context, TemplateRenderer renderer) {
        Intrinsics.checkNotNull(context, "context");
        Intrinsics.checkNotNull(renderer, "renderer");
        // Uses the extras captured in the constructor, not any Bundle later passed to the intent
        // methods.
        return new ExtrasBigContentViewBuilder(context, renderer, this.extras).getRemoteView();
    }

    @Override
    protected PendingIntent createContentIntent(Context context, Bundle extras, int notificationId) {
        Intrinsics.checkNotNull(context, "context");
        Intrinsics.checkNotNull(extras, "extras");
        return PendingIntentFactory.create(context, notificationId, extras, false, 7, this.renderer);
    }

    @Override
    protected PendingIntent createDismissIntent(Context context, Bundle extras, int notificationId) {
        Intrinsics.checkNotNull(context, "context");
        Intrinsics.checkNotNull(extras, "extras");
        return null;
    }
}
