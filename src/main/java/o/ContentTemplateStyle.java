/*
 * Supplies one notification style to the setContentPadding base from a TemplateRenderer. It
 * provides two RemoteViews, each built by its own helper class from the context and renderer. It
 * also fills two PendingIntent slots, and only Instrument produces an intent.
 */
package o;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.clevertap.android.pushtemplates.TemplateRenderer;
import kotlin.jvm.internal.Intrinsics;

public final class ContentTemplateStyle extends setContentPadding {
    private TemplateRenderer renderer;

    public ContentTemplateStyle(TemplateRenderer templateRenderer) {
        super(templateRenderer);
        Intrinsics.checkNotNullParameter(templateRenderer, "renderer");
        // Instrument reads this field, not a parameter, when it builds its intent.
        this.renderer = templateRenderer;
    }

    @Override
    protected RemoteViews values(Context context, TemplateRenderer templateRenderer) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(templateRenderer, "renderer");
        // Both layouts are built the same way, with 0 and 4 passed unchanged, and differ only in
        // the helper class used.
        return new ShareTarget$RequestMethod(context, templateRenderer, 0, 4).InstrumentAction();
    }

    @Override
    protected RemoteViews InstrumentAction(Context context, TemplateRenderer templateRenderer) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(templateRenderer, "renderer");
        return new TrustedWebActivityServiceConnectionPool$$ExternalSyntheticLambda0(context, templateRenderer, 0, 4).InstrumentAction();
    }

    @Override
    protected PendingIntent Instrument(Context context, Bundle bundle, int i) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bundle, "extras");
        return ShareData.values(context, i, bundle, true, 1, this.renderer);
    }

    @Override
    protected PendingIntent $values(Context context, Bundle bundle, int i) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bundle, "extras");
        // Always returns null, so this style supplies no intent for this slot; the arguments are
        // still checked for null first.
        return null;
    }
}
