/*
 * Forwards a view click to FlowDialog's static dismiss handler, passing the dialog captured when
 * the listener was built.
 */
package o;

import android.view.View;

import so.plotline.insights.FlowViews.FlowDialog;

public final class FlowViewDismissListener implements View.OnClickListener {
    public final FlowDialog dialog;

    public FlowViewDismissListener(FlowDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        FlowDialog.handleDismiss(dialog);
    }
}
