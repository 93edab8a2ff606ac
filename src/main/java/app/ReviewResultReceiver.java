/*
 * Android ResultReceiver whose callbacks arrive on the given Handler; the first onReceiveResult
 * completes the held task with null.
 */
package app;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Completes a review flow's task when Play's dialog activity reports back, whatever its result.
 */
final class ReviewResultReceiver extends ResultReceiver {
    private final TaskCompletionSource<Void> taskCompletionSource;

    ReviewResultReceiver(Handler handler, TaskCompletionSource<Void> taskCompletionSource) {
        super(handler);
        this.taskCompletionSource = taskCompletionSource;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        // trySetResult is a no-op on an already completed task, so a repeated result does not
        // throw.
        taskCompletionSource.trySetResult(null);
    }
}
