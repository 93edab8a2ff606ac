/*
 * Base for handlers of an AppCall result. Subclasses read the returned Bundle in handleResult,
 * while onSuccess and onError pass the outcome on to the callback given at construction. When that
 * callback is null, both methods do nothing.
 */
package app;

import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.internal.AppCall;
import kotlin.jvm.internal.Intrinsics;

public abstract class AppCallResultHandler {
    /**
     * May be null, so both forwarding methods check it before each use.
     */
    private final ResultCallbacks.Callback<?> listener;

    public AppCallResultHandler(ResultCallbacks.Callback<?> callback) {
        this.listener = callback;
    }

    public abstract void handleResult(AppCall appCall, Bundle bundle);

    public void onSuccess(AppCall appCall) {
        Intrinsics.checkNotNullParameter(appCall, "appCall");
        ResultCallbacks.Callback<?> callback = this.listener;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void onError(AppCall appCall, FacebookException facebookException) {
        Intrinsics.checkNotNullParameter(appCall, "appCall");
        Intrinsics.checkNotNullParameter(facebookException, "error");
        ResultCallbacks.Callback<?> callback = this.listener;
        if (callback != null) {
            callback.onError(facebookException);
        }
    }
}
