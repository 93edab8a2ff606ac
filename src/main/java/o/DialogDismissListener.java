/*
 * Every dismissal, whether by a button, by back or by dismiss(), runs clearDialogShowing, so it
 * runs on every path that closes the dialog.
 */
package o;

import android.content.DialogInterface;

/**
 * The survey dialog's dismiss listener: a closed survey is no longer showing.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public void onDismiss(DialogInterface dialog) {
        MediaBrowserDialog.clearDialogShowing();
    }
}
