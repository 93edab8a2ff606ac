/*
 * Builds notification parts for a push template whose views need a timer length. Both content
 * views depend on getTargetVersion, and when it yields null they return null and no view is built.
 * The tap intent comes from PendingIntentFactory with the stored renderer, and no dismiss intent
 * is supplied. Null context, renderer or extras are rejected up front by Intrinsics.checkNotNull.
 */
package app;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.clevertap.android.pushtemplates.TemplateRenderer;
import kotlin.jvm.internal.Intrinsics;

public final class TimerTemplateStyle extends TemplateStyle {
    private TemplateRenderer renderer;

    public TimerTemplateStyle(TemplateRenderer renderer, Bundle extras) {
        super(renderer);
        Intrinsics.checkNotNull(renderer, "renderer");
        Intrinsics.checkNotNull(extras, "extras");
        this.renderer = renderer;
    }

    @Override
    protected RemoteViews createSmallContentView(Context context, TemplateRenderer renderer) {
        Intrinsics.checkNotNull(context, "context");
        Intrinsics.checkNotNull(renderer, "renderer");
        // The timer length is computed twice, once to test and once to pass on; each call reads
        // the renderer again and logs whenever the value is missing.
        if (getTargetVersion() == null) {
            return null;
        }
        return new TimerSmallContentViewBuilder(context, getTargetVersion(), renderer, 0, 8).getRemoteView();
    }

    @Override
    protected RemoteViews createBigContentView(Context context, TemplateRenderer renderer) {
        Intrinsics.checkNotNull(context, "context");
        Intrinsics.checkNotNull(renderer, "renderer");
        if (getTargetVersion() == null) {
            return null;
        }
        return new TimerBigContentViewBuilder(context, getTargetVersion(), renderer).getRemoteView();
    }

    @Override
    protected PendingIntent createContentIntent(Context context, Bundle extras, int notificationId) {
        Intrinsics.checkNotNull(context, "context");
        Intrinsics.checkNotNull(extras, "extras");
        return PendingIntentFactory.create(context, notificationId, extras, true, 30, this.renderer);
    }

    // Timer length in milliseconds from the first renderer value that is at least 10, or null if neither is
    private final Integer getTargetVersion() {
        // Example: asInterface() returning 15 gives 15 * 1000 + 1000 = 16000; if it returns 5,
        // ICustomTabsCallback$Stub$Proxy() is tried instead, and 12 there gives 13000. Values
        // below 10 from both lead to null.
        if (this.renderer.asInterface() != -1 && this.renderer.asInterface() >= 10) {
            return Integer.valueOf((this.renderer.asInterface() * 1000) + 1000);
        } else if (this.renderer.ICustomTabsCallback$Stub$Proxy() >= 10) {
            return Integer.valueOf((this.renderer.ICustomTabsCallback$Stub$Proxy() * 1000) + 1000);
        } else {
            TemplateLogger.logMissingTimer();
            return null;
        }
    }

    @Override
    protected PendingIntent createDismissIntent(Context context, Bundle extras, int notificationId) {
        Intrinsics.checkNotNull(context, "context");
        Intrinsics.checkNotNull(extras, "extras");
        return null;
    }
}
