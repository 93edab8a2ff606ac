// Stand-in for the Plotline SDK's coachmark settings (no registry here serves it): the element's
// rectangle, a title and text, the arrow's offset, and the step whose layout the coachmark shows.
package o;

import android.app.Activity;
import android.graphics.Rect;

public class TooltipParams {
    public final Rect anchor;
    public final String title;
    public final String text;
    public int arrowOffset;
    public FlowConfig config;
    public Activity activity;

    private TooltipParams(Rect anchor, String title, String text) {
        this.anchor = anchor;
        this.title = title;
        this.text = text;
    }

    public static TooltipParams create(Rect anchor, String title, String text) {
        return new TooltipParams(anchor, title, text);
    }

    public TooltipParams setArrowOffset(int arrowOffset) {
        this.arrowOffset = arrowOffset;
        return this;
    }

    public TooltipParams setConfig(FlowConfig config, Activity activity) {
        this.config = config;
        this.activity = activity;
        return this;
    }

    public TooltipParams build() {
        return this;
    }
}
