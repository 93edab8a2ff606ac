// Stand-in for the Plotline SDK's floating flow step (no registry here serves it): the step's layout in
// a window at the bottom of the screen that leaves the screen behind it usable.
package so.plotline.insights.FlowViews;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import o.FlowConfig;
import o.InAppManager;
import o.InAppViewBuilder;
import o.ModalDialog;
import o.PlotlineResources;

public class FlowDialog extends ModalDialog {
    public FlowDialog(Activity activity, View content, FlowConfig config, InAppManager.ActionCallback callback) {
        super(activity, PlotlineResources.StyleResources.plotline_modal, content, config, callback);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
    }

    public static FlowDialog create(Activity activity, FlowConfig config, InAppManager.ActionCallback callback) {
        View content = InAppViewBuilder.build(activity, config, callback);
        return content == null ? null : new FlowDialog(activity, content, config, callback);
    }
}
