/*
 * Implements the review manager by delegating the request for review info to a supplied requester
 * and launching the review flow itself. Launching wraps the confirmation intent from the review
 * info in a PlayCoreDialogWrapperActivity intent, adds the caller's window UI flags and a result
 * receiver bound to a main-thread handler, starts that activity, and returns a task tied to a
 * completion source. A review info marked as no-op skips all of this and yields a task already
 * completed with null.
 */
package app;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

public final class DefaultInAppReviewClient implements ReviewManager
{

    DefaultInAppReviewClient(ReviewRequester requester)
    {
        // Built on the main looper so that each result receiver created for a launch is bound to
        // the main thread.
        handler = new Handler(Looper.getMainLooper());
        delegate = requester;
    }

    @Override
    public final Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewinfo)
    {
        Object obj;
label0:
        {
            // When the review info is a no-op, no activity starts and the returned task is already complete
            // with null.
            if(!ReviewInfos.isNoOp(reviewinfo))
            {
                Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", ReviewInfos.confirmationIntent(reviewinfo));
                // Passes the caller's current system UI visibility so the wrapper activity can
                // match the caller's window.
                intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
                // The receiver holds the completion source whose task is returned below, so that
                // task stays pending until the source is set.
                intent.putExtra("result_receiver", new ReviewResultReceiver(handler, taskCompletionSource));
                activity.startActivity(intent);
                obj = taskCompletionSource.getTask();
                break label0;
            }
            obj = Tasks.forResult(null);
        }
        return ((Task) (obj));
    }

    @Override
    public final Task<ReviewInfo> requestReviewFlow()
    {
        // Requesting review info is left entirely to the requester given at construction.
        return delegate.requestReviewInfo();
    }

    private final ReviewRequester delegate;
    private final Handler handler;
}
