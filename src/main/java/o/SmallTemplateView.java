/*
 * A thin wrapper that creates one SmallContentViewBuilder from the given context, renderer, layout
 * id and defaults, and returns its RemoteViews from build.
 */
package o;

import android.content.Context;
import android.widget.RemoteViews;

import com.clevertap.android.pushtemplates.TemplateRenderer;

import app.SmallContentViewBuilder;

/** The collapsed view of a card push: app.SmallContentViewBuilder. */
public final class SmallTemplateView {
    private final SmallContentViewBuilder builder;

    public SmallTemplateView(Context context, TemplateRenderer renderer, int layoutId, int defaults) {
        builder = new SmallContentViewBuilder(context, renderer, layoutId, defaults);
    }

    /**
     * Every call asks that same builder again.
     */
    public RemoteViews build() {
        return builder.getRemoteView();
    }
}
