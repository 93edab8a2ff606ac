/*
 * Always passes push_template_small as the last superclass argument.
 */
package app;

import android.content.Context;

import com.app.dream11Pro.R;
import com.clevertap.android.pushtemplates.TemplateRenderer;

/**
 * The collapsed view of a rich push: title and message. The last argument is the mask of the
 * arguments left to their default (4: the layout).
 */
public class SmallContentViewBuilder extends TemplateContentView {
    public SmallContentViewBuilder(Context context, TemplateRenderer renderer, int layoutId, int defaults) {
        // Bit 4 of defaults decides layoutId: defaults 4 or 6 sends 0, defaults 0 or 2 sends
        // layoutId unchanged.
        super(context, renderer, (defaults & 4) != 0 ? 0 : layoutId, R.layout.push_template_small);
    }
}
