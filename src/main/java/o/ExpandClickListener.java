/*
 * Routes each click on the view it is attached to into the toggle of the PipDialog given at
 * construction.
 */
package o;

import android.view.View;

public final class ExpandClickListener implements View.OnClickListener {
    public final PipDialog dialog;

    public ExpandClickListener(final PipDialog pipDialog) {
        this.dialog = pipDialog;
    }

    @Override
    public final void onClick(final View view) {
        PipDialog.toggleFromTapFor(this.dialog);
    }
}
