/*
 * Builds the collapsed timer view on a custom layout or on the small default layout, with no
 * subtitle.
 */
package app;

import android.content.Context;

import com.app.dream11Pro.R;
import com.clevertap.android.pushtemplates.TemplateRenderer;

/**
 * The collapsed view of a timer push: title, message and the countdown to timerEnd (milliseconds
 * from now). The last argument is the mask of the arguments left to their default (8: the layout).
 */
public final class TimerSmallContentViewBuilder extends TemplateContentView {
    public TimerSmallContentViewBuilder(Context context, Integer timerEnd, TemplateRenderer renderer, int layoutId, int defaults) {
        // With defaults set to 8, layoutId is ignored and 0 is passed, so the small layout is
        // used. With defaults 0 and layoutId 0, the default is used as well.
        super(context, renderer, (defaults & 8) != 0 ? 0 : layoutId, R.layout.push_template_small);
        setTimer(timerEnd);
    }
}
