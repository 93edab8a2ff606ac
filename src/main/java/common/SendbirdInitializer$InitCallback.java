/*
 * Receives the outcome of chat SDK initialization, logging each result and running the optional
 * success or failure function; migration start is only logged.
 */
package common;

import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.handler.InitResultHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SendbirdInitializer$InitCallback implements InitResultHandler {
    final Function0<Unit> onFailure;
    final Function0<Unit> onSuccess;

    SendbirdInitializer$InitCallback(Function0<Unit> onFailure, Function0<Unit> onSuccess) {
        this.onFailure = onFailure;
        this.onSuccess = onSuccess;
    }

    @Override
    public void onMigrationStarted() {
        AppLog.log("Sendbird Migration Started");
    }

    @Override
    public void onInitFailed(SendbirdException sendbirdException) {
        Intrinsics.checkNotNullParameter(sendbirdException, "e");
        String message = sendbirdException.getMessage();
        AppLog.log("Sendbird Init Failed with exception: " + message);
        AppLog.logError((Throwable) sendbirdException);
        // The failure function runs after the error is logged and reported; a null function is
        // skipped.
        Function0<Unit> callback = this.onFailure;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public void onInitSucceed() {
        // Unlike the failure path, the success function runs before the log line, so an exception
        // it throws skips that log.
        Function0<Unit> callback = this.onSuccess;
        if (callback != null) {
            callback.invoke();
        }
        AppLog.log("Sendbird Init Succeed");
    }
}
