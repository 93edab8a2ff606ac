// Stand-in for the Plotline SDK's badge step (no registry here serves it): the step's layout laid
// over the top end corner of its element, in the activity's content; a tap on it reaches the step's
// callback through its layout.
package o;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BadgeOverlay implements InAppManager.OverlayHandle {
    private final Activity activity;
    private final View anchor;
    private final InAppManager.ActionCallback callback;
    private final View badge;

    public BadgeOverlay(Activity activity, View anchor, FlowConfig config, InAppManager.ActionCallback callback) {
        this.activity = activity;
        this.anchor = anchor;
        this.callback = callback;
        this.badge = InAppViewBuilder.build(activity, config, callback);
    }

    @Override
    public void show() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.NO_GRAVITY);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(badge, params);
        badge.setX(ViewUtils2.windowBounds(anchor).right - anchor.getMeasuredWidth() / 4f);
        badge.setY(ViewUtils2.windowBounds(anchor).top);
    }

    @Override
    public boolean isShowing() {
        return badge != null && badge.getParent() != null;
    }

    @Override
    public void dismiss() {
        if (isShowing()) {
            ((ViewGroup) badge.getParent()).removeView(badge);
        }
    }

    @Override
    public void track(String name, String type, String action, String payload, String platform, boolean dismissed, boolean fromButton) {
        callback.track(name, type, action, payload, platform, dismissed, fromButton);
    }
}
