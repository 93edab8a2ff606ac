/*
 * Forwards any dialog dismissal to ResultScreen's static onDismissed, ignoring which dialog was
 * dismissed.
 */
package app;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        ResultScreen.onDismissed();
    }
}
