/*
 * Turns error models, ErrorInfo values and throwables into a snackbar. Every public show overload
 * reduces its input to a title and a message and calls the private show, which does nothing when
 * the view is null. toErrorInfo lets callers convert a throwable first and pass the result to
 * show.
 */
package common;

import android.view.View;
import com.app.dream11.model.ErrorModel;
import com.google.android.material.snackbar.Snackbar;

/**
 * Shows errors to the user as a snackbar on the given view; a screen without a view shows nothing.
 */
public final class ErrorDispatcher {
    private static final ErrorDispatcher INSTANCE = new ErrorDispatcher();

    private ErrorDispatcher() {
    }

    public static ErrorDispatcher getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the same instance as getInstance; the two names reach one singleton.
     */
    public static ErrorDispatcher get() {
        return INSTANCE;
    }

    public void show(View view, ErrorModel errorModel) {
        show(view, errorModel, false);
    }

    /** With an action, the error stays until the user dismisses it. */
    public void show(View view, ErrorModel errorModel, boolean withAction) {
        ErrorModel.Error error = errorModel.getError();
        show(view, error.getTitle(), error.getMsgText(), withAction);
    }

    public void show(View view, ErrorInfo errorInfo) {
        show(view, errorInfo.getTitle(), errorInfo.getMessage(), false);
    }

    /** The server's title and message for an ErrorModel; otherwise the throwable's message. */
    public ErrorInfo toErrorInfo(Throwable throwable) {
        if (throwable instanceof ErrorModel) {
            ErrorModel.Error error = ((ErrorModel) throwable).getError();
            return new ErrorInfo(error.getTitle(), error.getMsgText());
        }
        // A non-server error gets an empty title; its message is null when the throwable has none.
        return new ErrorInfo("", throwable.getMessage());
    }

    private void show(View view, String title, String message, boolean withAction) {
        if (view == null) {
            return;
        }
        // The indefinite length is used only together with an action, so the user always has the
        // OK button to close the snackbar.
        Snackbar snackbar = Snackbar.make(view, SnackBarUtils.text(title, message),
            withAction ? Snackbar.LENGTH_INDEFINITE : Snackbar.LENGTH_LONG);
        if (withAction) {
            // Tapping OK only dismisses the snackbar; it starts nothing else.
            snackbar.setAction(android.R.string.ok, v -> snackbar.dismiss());
        }
        snackbar.show();
    }
}
