/*
 * Always uses the big template layout, which also shows the subtitle, and then starts the
 * countdown. timerEnd is unboxed, so a null throws a NullPointerException.
 */
package app;

import android.content.Context;

import com.app.dream11Pro.R;
import com.clevertap.android.pushtemplates.TemplateRenderer;

/**
 * The expanded view of a timer push: title, subtitle, message and the countdown to timerEnd
 * (milliseconds from now).
 */
public final class TimerBigContentViewBuilder extends TemplateContentView {
    public TimerBigContentViewBuilder(Context context, Integer timerEnd, TemplateRenderer renderer) {
        super(context, renderer, 0, R.layout.push_template_big);
        setTimer(timerEnd);
    }
}
