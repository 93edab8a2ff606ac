// Stand-in for the Plotline SDK's floating debug button's click (no registry here serves it): takes
// the screen's picture and elements (o.InAppManager.showModal).
package o;

import android.app.Activity;
import android.view.View;

import so.plotline.insights.Modal.DraggableFloatingButton;

public final class FloaterClickListener implements View.OnClickListener {
    private final DraggableFloatingButton button;
    private final Activity activity;

    public FloaterClickListener(DraggableFloatingButton button, Activity activity) {
        this.button = button;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        InAppManager.showModal(button, activity);
    }
}
