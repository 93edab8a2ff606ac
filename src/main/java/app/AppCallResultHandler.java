package app;

import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.internal.AppCall;

public abstract class AppCallResultHandler {
    private final ResultCallbacks.Callback<?> listener;

    public AppCallResultHandler(ResultCallbacks.Callback<?> callback) {
        this.listener = callback;
    }

    public abstract void handleResult(AppCall appCall, Bundle bundle);

    public void onSuccess(AppCall appCall) {
        Checks.checkNotNullParameter(appCall, "appCall");
        ResultCallbacks.Callback<?> callback = this.listener;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void onError(AppCall appCall, FacebookException facebookException) {
        Checks.checkNotNullParameter(appCall, "appCall");
        Checks.checkNotNullParameter(facebookException, "error");
        ResultCallbacks.Callback<?> callback = this.listener;
        if (callback != null) {
            callback.onError(facebookException);
        }
    }
}
