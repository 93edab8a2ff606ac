/*
 * Builds a collapsed notification view by delegating to one SmallContentViewBuilder, which is
 * created eagerly in the constructor.
 */
package o;

import android.content.Context;
import android.widget.RemoteViews;

import com.clevertap.android.pushtemplates.TemplateRenderer;

import app.SmallContentViewBuilder;

/** The collapsed view of a content push: app.SmallContentViewBuilder. */
public final class ShareTarget$RequestMethod {
    private final SmallContentViewBuilder builder;

    public ShareTarget$RequestMethod(Context context, TemplateRenderer renderer, int layoutId, int defaults) {
        builder = new SmallContentViewBuilder(context, renderer, layoutId, defaults);
    }

    /**
     * Each call asks that same builder for its view through getRemoteView.
     */
    public RemoteViews InstrumentAction() {
        return builder.getRemoteView();
    }
}
