// Stand-in for the Plotline SDK's tooltip, spotlight and banner steps (no registry here serves it):
// a full-size layer over the activity, dimmed for a spotlight, with the step's layout placed below
// its element (above it when the element is in the lower half); a tap outside the layout closes it.
package o;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Spotlight implements InAppManager.OverlayHandle {
    private final Activity activity;
    private final FrameLayout layer;
    private final InAppManager.ActionCallback callback;
    private final FlowConfig config;

    private Spotlight(Builder builder) {
        activity = builder.activity;
        callback = builder.callback;
        config = builder.config;
        layer = new FrameLayout(activity);
        if (config.stepType.equals("SPOTLIGHT")) {
            layer.setBackgroundColor(Color.argb(0x99, 0, 0, 0));
        }
        layer.setOnClickListener(v -> callback.track(config.name, null, null, null, null, true, true));
        View layout = InAppViewBuilder.build(activity, config, callback);
        if (layout != null) {
            boolean below = builder.anchorRect.centerY() < ViewUtils2.rootViewHeight(activity) / 2f;
            layout.setY(below ? builder.anchorRect.bottom : Math.max(0, builder.anchorRect.top - ViewUtils2.rootViewHeight(activity) / 3f));
            layer.addView(layout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public void show() {
        ((ViewGroup) activity.getWindow().getDecorView()).addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public boolean isShowing() {
        return layer.getParent() != null;
    }

    @Override
    public void dismiss() {
        if (isShowing()) {
            ((ViewGroup) layer.getParent()).removeView(layer);
        }
    }

    @Override
    public void track(String name, String type, String action, String payload, String platform, boolean dismissed, boolean fromButton) {
        callback.track(name, type, action, payload, platform, dismissed, fromButton);
    }

    public static class Builder {
        private final Activity activity;
        private FlowConfig config;
        private RectF targetRect;
        private RectF anchorRect;
        private InAppManager.ActionCallback callback;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setConfig(FlowConfig config) {
            this.config = config;
            return this;
        }

        public Builder setTargetRect(RectF targetRect) {
            this.targetRect = targetRect;
            return this;
        }

        public Builder setAnchorRect(RectF anchorRect) {
            this.anchorRect = anchorRect;
            return this;
        }

        public Builder setSourceName(InAppManager.ActionCallback callback) {
            this.callback = callback;
            return this;
        }

        public Spotlight build() {
            return new Spotlight(this);
        }
    }
}
