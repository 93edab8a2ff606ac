// Stand-in for the Plotline SDK's coachmark view (no registry here serves it): a full-size layer that
// dims the screen and shows the step's layout below its element (above it when the element is in the
// lower half); a tap outside the layout closes it. Its listener hears when it shows and closes.
package so.plotline.insights.FlowViews.CoachmarkViews;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import o.InAppViewBuilder;
import o.TooltipParams;

public class ComposeSpansConfig extends FrameLayout {
    private final ViewGroup root;
    private final Listener listener;
    private boolean showing;

    public static class Listener {
        public void onShown(ComposeSpansConfig view) {
        }

        public void onDismissed(ComposeSpansConfig view) {
        }
    }

    public ComposeSpansConfig(Activity activity, ViewGroup root, ViewGroup container, TooltipParams params, Listener listener) {
        super(activity);
        this.root = root;
        this.listener = listener;
        setBackgroundColor(Color.argb(0x99, 0, 0, 0));
        setOnClickListener(v -> dismiss(true));
        View layout = InAppViewBuilder.build(activity, params.config, null);
        if (layout != null) {
            boolean below = params.anchor.centerY() < container.getHeight() / 2;
            layout.setY(below ? params.anchor.bottom : Math.max(0, params.anchor.top - container.getHeight() / 3));
            addView(layout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        showing = true;
        listener.onShown(this);
    }

    public boolean isShowing() {
        return showing;
    }

    public void dismiss(boolean notify) {
        if (!showing) {
            return;
        }
        showing = false;
        root.removeView(this);
        if (notify) {
            listener.onDismissed(this);
        }
    }
}
