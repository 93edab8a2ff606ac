/*
 * Wraps one non-cancelable ProgressDialog and a loading flag that show and hide keep in step. With
 * a null context there is no dialog, and every call only updates the flag.
 */
package common;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * A screen's blocking progress dialog: show and hide follow the presenter's progress events, and
 * the loading flag tells whether it is up.
 */
public class ProgressHelper {
    private final ProgressDialog dialog;
    private boolean loading;

    public ProgressHelper(Context context) {
        dialog = context != null ? new ProgressDialog(context) : null;
        if (dialog != null) {
            dialog.setCancelable(false);
        }
    }

    /**
     * Changes only the flag, not the dialog, so after this call the flag and the dialog can
     * disagree.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setMessage(String message) {
        if (dialog != null) {
            dialog.setMessage(message);
        }
    }

    public void setCancelable(boolean cancelable) {
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
    }

    public void show() {
        loading = true;
        // Checking isShowing makes repeated show or hide calls harmless.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void hide() {
        loading = false;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
