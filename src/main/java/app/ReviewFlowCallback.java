/*
 * Completes a pending review-flow task from the service's result bundle after the base class has
 * handled the bundle.
 */
package app;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.review.zza;

final class ReviewFlowCallback extends ReviewServiceCallback {

    ReviewFlowCallback(ReviewServiceClient client, TaskCompletionSource taskCompletionSource) {
        super(client, new PlayLogger("OnRequestInstallCallback"), taskCompletionSource);
    }

    @Override
    public final void onResult(Bundle bundle) throws RemoteException {
        super.onResult(bundle);
        // trySetResult leaves an already completed task unchanged; the zza value pairs the
        // bundle's confirmation_intent with its is_review_no_op flag.
        taskCompletionSource.trySetResult(new zza((PendingIntent) bundle.get("confirmation_intent"), bundle.getBoolean("is_review_no_op")));
    }
}
