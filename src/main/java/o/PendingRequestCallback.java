package o;

import com.app.dream11.model.ErrorModel;

/**
 * Told about a pending request: the screen shows its progress while a request is answered, and the
 * error when answering fails.
 */
public interface PendingRequestCallback {
    void showHideProgressBar(boolean show);

    void showErrorMessage(ErrorModel errorMessage);
}
