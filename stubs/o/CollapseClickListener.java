// Stand-in for the Plotline SDK's collapse button of the floating video (no registry here serves it):
// goes back to the small window, as a fling does.
package o;

import android.view.View;

public final class CollapseClickListener implements View.OnClickListener {
    private final PipDialog dialog;

    public CollapseClickListener(PipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        PipDialog.toggleFromCollapseFor(dialog);
    }
}
