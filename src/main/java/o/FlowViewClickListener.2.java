/*
 * Forwards each click on the view it is attached to into the static InstrumentAction call, passing
 * the f instance given at construction.
 */
package o;

import android.view.View;

import so.plotline.insights.FlowViews.f;

public final class FlowViewClickListener implements View.OnClickListener {
    public final f videoFlowView;

    public FlowViewClickListener(final f videoFlowView) {
        this.videoFlowView = videoFlowView;
    }

    @Override
    public final void onClick(final View view) {
        f.InstrumentAction(this.videoFlowView);
    }
}
