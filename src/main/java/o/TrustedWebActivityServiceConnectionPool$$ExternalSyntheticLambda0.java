/*
 * Passes the context, renderer, a layout id and R.layout.push_template_big to TemplateContentView,
 * whose RemoteViews InstrumentAction returns unchanged.
 */
package o;

import android.content.Context;
import android.widget.RemoteViews;

import com.app.dream11Pro.R;
import com.clevertap.android.pushtemplates.TemplateRenderer;

import app.TemplateContentView;

/**
 * The expanded view of a content push: title, subtitle and message. The last argument is the mask
 * of the arguments left to their default (4: the layout).
 */
public final class TrustedWebActivityServiceConnectionPool$$ExternalSyntheticLambda0 extends TemplateContentView {

    public TrustedWebActivityServiceConnectionPool$$ExternalSyntheticLambda0(Context context, TemplateRenderer renderer, int layoutId, int defaults) {
        // Only the bit with value 4 is tested: defaults 4 or 6 passes 0 in place of layoutId,
        // while defaults 0 or 3 passes layoutId.
        super(context, renderer, (defaults & 4) != 0 ? 0 : layoutId, R.layout.push_template_big);
    }

    public RemoteViews InstrumentAction() {
        return getRemoteView();
    }
}
