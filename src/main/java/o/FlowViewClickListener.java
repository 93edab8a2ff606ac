/*
 * Forwards a view click to FlowDialog's static click handler, passing the dialog captured when the
 * listener was built.
 */
package o;

import android.view.View;

import so.plotline.insights.FlowViews.FlowDialog;

public final class FlowViewClickListener implements View.OnClickListener {
    public final FlowDialog dialog;

    public FlowViewClickListener(FlowDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        FlowDialog.handleClick(dialog);
    }
}
