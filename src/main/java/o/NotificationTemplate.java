/*
 * Base for notification templates that fill a NotificationCompat.Builder from a shared
 * TemplateRenderer. Subclasses supply the collapsed and expanded RemoteViews and the tap and
 * dismiss PendingIntents, and build gathers them and hands them to applyCommon. applyCommon then
 * sets the parts every template shares: icon, title, subtext, colour, timestamp and alert
 * behaviour.
 */
package o;

import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.widget.RemoteViews;

import com.clevertap.android.pushtemplates.TemplateRenderer;
import kotlin.jvm.internal.Intrinsics;

public abstract class NotificationTemplate {
    /**
     * Set once in the constructor and read by build and applyCommon for the icon, title, subtext
     * and colour.
     */
    private TemplateRenderer renderer;

    public NotificationTemplate(TemplateRenderer templateRenderer) {
        Intrinsics.checkNotNullParameter(templateRenderer, "renderer");
        this.renderer = templateRenderer;
    }

    /**
     * Null views and a null dismiss intent are skipped, so the builder keeps whatever it had for
     * them; the title (str) is parsed with Html.fromHtml, so markup in it is rendered.
     */
    protected androidx.core.app.NotificationCompat.Builder applyCommon(androidx.core.app.NotificationCompat.Builder builder, RemoteViews remoteViews, RemoteViews remoteViews2, String str, PendingIntent pendingIntent, PendingIntent pendingIntent2) {
        Intrinsics.checkNotNullParameter(builder, "notificationBuilder");
        if (pendingIntent2 != null) {
            builder.setDeleteIntent(pendingIntent2);
        }
        if (remoteViews != null) {
            builder.setCustomContentView(remoteViews);
        }
        if (remoteViews2 != null) {
            builder.setCustomBigContentView(remoteViews2);
        }
        // The renderer's ICustomTabsCallback$Default() value becomes the subtext only on API 31
        // and above.
        if (Build.VERSION.SDK_INT >= 31) {
            builder.setSubText((CharSequence) this.renderer.ICustomTabsCallback$Default());
        }
        androidx.core.app.NotificationCompat.Builder withContent = builder.setSmallIcon(this.renderer.ICustomTabsCallback$Stub()).setContentTitle((CharSequence) Html.fromHtml(str)).setContentIntent(pendingIntent).setVibrate(new long[]{0}).setWhen(System.currentTimeMillis());
        String color = this.renderer.onNavigationEvent();
        // A null colour string falls back to COLOR_DEFAULT; any other string goes through
        // Color.parseColor, which throws IllegalArgumentException if the string cannot be parsed.
        androidx.core.app.NotificationCompat.Builder result = withContent.setColor(color == null ? androidx.core.app.NotificationCompat.COLOR_DEFAULT : Color.parseColor(color)).setAutoCancel(true).setOnlyAlertOnce(true);
        Intrinsics.checkNotNullExpressionValue(result, "notificationBuilder.setS…  .setOnlyAlertOnce(true)");
        return result;
    }

    protected abstract PendingIntent createDismissIntent(Context context, Bundle bundle, int i);

    protected abstract PendingIntent createContentIntent(Context context, Bundle bundle, int i);

    protected abstract RemoteViews createBigContentView(Context context, TemplateRenderer templateRenderer);

    protected abstract RemoteViews createContentView(Context context, TemplateRenderer templateRenderer);

    /**
     * Java evaluates the arguments left to right, so the content view, big view, title, content
     * intent and dismiss intent are created in that order, all from the same renderer and extras;
     * i is passed to both intent factories.
     */
    public androidx.core.app.NotificationCompat.Builder build(Context context, Bundle bundle, int i, androidx.core.app.NotificationCompat.Builder builder) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bundle, "extras");
        Intrinsics.checkNotNullParameter(builder, "");
        return applyCommon(builder, createContentView(context, this.renderer), createBigContentView(context, this.renderer), this.renderer.getInterfaceDescriptor(), createContentIntent(context, bundle, i), createDismissIntent(context, bundle, i));
    }
}
