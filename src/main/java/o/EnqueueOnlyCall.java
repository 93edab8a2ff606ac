/*
 * Gives subclasses a Retrofit Call in which only enqueue, left abstract, does any work; the other
 * methods throw or report fixed states.
 */
package o;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Response;

/**
 * A Retrofit Call that is only ever enqueued: the stand-in clients (o.AnalyticsFactory, the
 * Plotline InsightsClient) send it on their own OkHttp client in enqueue. Nothing here runs a call
 * in place, cancels, clones or reads its request.
 */
public abstract class EnqueueOnlyCall<T> implements Call<T> {
    @Override
    public Response<T> execute() {
        throw new UnsupportedOperationException("only enqueue is supported");
    }

    @Override
    public boolean isExecuted() {
        // Always false, even after enqueue, because nothing records that the call was sent.
        return false;
    }

    /**
     * Does nothing, so cancel does not stop a request a subclass has already sent, and isCanceled
     * keeps returning false.
     */
    @Override
    public void cancel() {
    }

    @Override
    public boolean isCanceled() {
        return false;
    }

    @Override
    public Call<T> clone() {
        throw new UnsupportedOperationException("only enqueue is supported");
    }

    @Override
    public Request request() {
        throw new UnsupportedOperationException("only enqueue is supported");
    }

    @Override
    public Timeout timeout() {
        // Timeout.NONE sets no deadline.
        return Timeout.NONE;
    }
}
