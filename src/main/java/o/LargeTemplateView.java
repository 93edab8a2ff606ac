/*
 * Builds the expanded card push view by giving the base template class this file's layout, then
 * handing back its remote views.
 */
package o;

import android.content.Context;
import android.widget.RemoteViews;

import com.app.dream11Pro.R;
import com.clevertap.android.pushtemplates.TemplateRenderer;

import app.TemplateContentView;

/** The expanded view of a card push: title, subtitle and message. */
public final class LargeTemplateView extends TemplateContentView {

    public LargeTemplateView(Context context, TemplateRenderer renderer) {
        super(context, renderer, 0, R.layout.push_template_big);
    }

    /**
     * Adds nothing to the base class's remote views.
     */
    public RemoteViews build() {
        return getRemoteView();
    }
}
