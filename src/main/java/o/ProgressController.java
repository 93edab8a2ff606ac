/*
 * Wraps a ProgressDialog whose show and dismiss calls are posted to a handler on the main looper,
 * so callers on any thread can request them. Exceptions thrown while showing or dismissing are
 * caught and logged instead of propagating. Dismissal takes two main-thread hops: a first runnable
 * checks that the dialog is showing, then posts the shared dismiss runnable, which checks again
 * before dismissing.
 */
package o;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ProgressController {
    private final Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                if (ProgressController.this.dialog.isShowing()) {
                    ProgressController.this.dialog.dismiss();
                }
            } catch (Exception e) {
                new ExceptionLogger(ProgressController.this).log(e);
            }
        }
    };
    ProgressDialog dialog;
    private final Handler handler;
    private final Runnable showRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                ProgressController.this.dialog.show();
            } catch (Exception e) {
                new ExceptionLogger(ProgressController.this).log(e);
            }
        }
    };

    public ProgressController(Context context) {
        this.handler = new Handler(Looper.getMainLooper());
        // With a null context no dialog is created and dialog stays null; setCancelable checks for
        // that case.
        if (context != null) {
            this.dialog = new ProgressDialog(context);
            this.dialog.setMessage(context.getString(R.string.dp_progress));
        }
    }

    public void setMessage(String str) {
        this.dialog.setMessage(str);
    }

    public void show() {
        try {
            // The same runnable is posted each time, so repeated show calls queue repeated show
            // attempts, and each one runs in order on the main thread.
            this.handler.post(this.showRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismiss() {
        try {
            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    if (ProgressController.this.dialog.isShowing()) {
                        ProgressController.this.handler.post(ProgressController.this.dismissRunnable);
                    }
                }
            });
        } catch (Exception e) {
            ExceptionLogger.INSTANCE.log(e);
        }
    }

    public void setCancelable(boolean z) {
        Dialog progressDialog = this.dialog;
        if (progressDialog != null) {
            progressDialog.setCancelable(z);
        }
    }
}
