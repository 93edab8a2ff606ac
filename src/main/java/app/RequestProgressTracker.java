/*
 * Adds up the bytes sent for a GraphRequest and posts progress to its OnProgressCallback through
 * the handler. Reports are throttled: one goes out after threshold more bytes, or when the
 * expected total is reached.
 */
package app;

import android.os.Handler;

import com.facebook.GraphRequest;

public final class RequestProgressTracker {
    private long batch;
    private final Handler handler;
    private long lastNotified;
    private long progress;
    private final GraphRequest request;
    private final long threshold;

    public RequestProgressTracker(Handler handler, GraphRequest request) {
        this.handler = handler;
        this.request = request;
        this.threshold = SdkSettings.getProgressThreshold();
    }

    public final void addProgress(long extraBytes) {
        this.progress += extraBytes;
        // With threshold 100, a total of 1000 and the last report at 0, reaching 60 posts nothing
        // and reaching 120 posts.
        if (this.progress >= this.lastNotified + this.threshold || this.progress >= this.batch) {
            flush();
        }
    }

    public final void addToMax(long extraMax) {
        this.batch += extraMax;
    }

    public final void flush() {
        if (this.progress > this.lastNotified) {
            GraphRequest.Callback onProgressCallback = this.request.getCallback();
            long max = this.batch;
            if (max > 0 && onProgressCallback instanceof GraphRequest.OnProgressCallback) {
                long current = this.progress;
                Handler callbackHandler = this.handler;
                if (callbackHandler != null) {
                    callbackHandler.post(new ProgressRunnable(onProgressCallback, current, max));
                }
                // Without a handler nothing is posted, but the mark still advances.
                this.lastNotified = this.progress;
            }
        }
    }
}
