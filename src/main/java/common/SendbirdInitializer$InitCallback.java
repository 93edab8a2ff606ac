package common;

import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.handler.InitResultHandler;

/**
 * Either callback may be null and is then skipped.
 */
public final class SendbirdInitializer$InitCallback implements InitResultHandler {
    final Callback<VoidResult> onFailure;
    final Callback<VoidResult> onSuccess;

    SendbirdInitializer$InitCallback(Callback<VoidResult> onFailure, Callback<VoidResult> onSuccess) {
        this.onFailure = onFailure;
        this.onSuccess = onSuccess;
    }

    @Override
    public void onMigrationStarted() {
        AppLog.log("Sendbird Migration Started");
    }

    @Override
    public void onInitFailed(SendbirdException sendbirdException) {
        NullGuards.checkParameter(sendbirdException, "e");
        String message = sendbirdException.getMessage();
        AppLog.log("Sendbird Init Failed with exception: " + message);
        AppLog.logError((Throwable) sendbirdException);
        Callback<VoidResult> callback = this.onFailure;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public void onInitSucceed() {
        Callback<VoidResult> callback = this.onSuccess;
        if (callback != null) {
            callback.invoke();
        }
        AppLog.log("Sendbird Init Succeed");
    }
}
