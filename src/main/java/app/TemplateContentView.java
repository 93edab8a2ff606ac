/*
 * Builds a RemoteViews for a rich push in its constructor: the title and message always, the
 * subtitle only when the default is the big layout, and then the title color. Subclasses call
 * setTimer afterwards to add a countdown, and getRemoteView returns the filled view.
 */
package app;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.Html;
import android.view.View;
import android.widget.RemoteViews;

import com.app.dream11Pro.R;
import com.clevertap.android.pushtemplates.TemplateRenderer;

/**
 * The remote view of a rich push: its title, subtitle and message on a push template layout, and
 * optionally a countdown to the timer's end.
 */
public class TemplateContentView {
    protected final RemoteViews remoteView;

    /**
     * A layout id of 0 takes the given default layout.
     */
    protected TemplateContentView(Context context, TemplateRenderer renderer, int layoutId, int defaultLayoutId) {
        remoteView = new RemoteViews(context.getPackageName(), layoutId != 0 ? layoutId : defaultLayoutId);
        setText(R.id.template_title, renderer.getInterfaceDescriptor());
        setText(R.id.template_message, renderer.getMessage());
        // The check is on the default layout, not the one chosen, so a custom layout id with the
        // big default still gets a subtitle.
        if (defaultLayoutId == R.layout.push_template_big) {
            setText(R.id.template_subtitle, renderer.ICustomTabsCallback$Default());
        }
        // Color.parseColor accepts forms such as #RRGGBB; a string it cannot parse throws
        // IllegalArgumentException out of the constructor.
        remoteView.setTextColor(R.id.template_title, Color.parseColor(renderer.onNavigationEvent()));
    }

    protected final void setText(int viewId, String text) {
        // Null or empty text hides the view, while a string of spaces is still shown.
        if (text == null || text.isEmpty()) {
            remoteView.setViewVisibility(viewId, View.GONE);
        } else {
            // The text is read as HTML, so any tags in it are rendered rather than shown
            // literally.
            remoteView.setTextViewText(viewId, Html.fromHtml(text));
            remoteView.setViewVisibility(viewId, View.VISIBLE);
        }
    }

    /** Shows a countdown that reaches zero timerEnd milliseconds from now. */
    protected final void setTimer(int timerEnd) {
        // The base is on the elapsed-realtime clock. With a timerEnd of 60000, the chronometer
        // counts down from one minute.
        remoteView.setChronometer(R.id.template_timer, SystemClock.elapsedRealtime() + timerEnd, null, true);
        remoteView.setChronometerCountDown(R.id.template_timer, true);
        remoteView.setViewVisibility(R.id.template_timer, View.VISIBLE);
    }

    public RemoteViews getRemoteView() {
        return remoteView;
    }
}
