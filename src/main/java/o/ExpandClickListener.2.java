/*
 * Click listener that stores a flow view; each click passes that stored view to the static
 * f.$values and ignores the clicked view.
 */
package o;

import android.view.View;

import so.plotline.insights.FlowViews.f;

public final class ExpandClickListener implements View.OnClickListener {
    public final f flowView;

    public ExpandClickListener(f flowView) {
        this.flowView = flowView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        f.$values(this.flowView);
    }
}
