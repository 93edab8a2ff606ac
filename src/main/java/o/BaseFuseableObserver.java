/*
 * Base for an observer that sits between an upstream source and a downstream observer and also
 * acts as a fused queue for that downstream. onSubscribe must run first: it stores the upstream
 * disposable, keeps it as the queue when it is a FusedQueue, and then hands this object
 * downstream. dispose and isDisposed delegate to the stored upstream, while isEmpty and clear
 * delegate to the stored queue. The done flag makes terminal events one-shot.
 */
package o;

import io.reactivexport.internal.disposables.d;

public abstract class BaseFuseableObserver implements StreamObserver, FusedQueue {

    /**
     * Set by the first terminal event; later errors go to the global hook instead of downstream.
     */
    protected boolean done;

    /**
     * Fusion mode granted by the upstream queue, or 0 if none was granted.
     */
    protected int sourceMode;

    protected final StreamObserver downstream;

    protected StreamDisposable upstream;

    protected FusedQueue queue;

    /**
     * Subclass hook; returning false keeps onSubscribe from subscribing the downstream.
     */
    protected boolean beforeDownstream() {
        return true;
    }

    public BaseFuseableObserver(StreamObserver downstream) {
        this.downstream = downstream;
    }

    /**
     * Fatal errors are rethrown first; otherwise the upstream is disposed before the error is
     * routed through onError so the done check still applies.
     */
    protected final void fail(Throwable error) {
        FatalErrors.throwIfFatal(error);
        this.upstream.dispose();
        onError(error);
    }

    // Asks the upstream queue for a fusion mode unless flag 4 is set; a non-zero answer is remembered
    protected final int requestSourceFusion(int mode) {
        // Example: mode 6 has bit 4 set, so 0 is returned without asking the queue.
        FuseableSource source = this.queue;
        if (source == null || (mode & 4) != 0) {
            return 0;
        }
        int grantedMode = source.measureOffset(mode);
        if (grantedMode != 0) {
            this.sourceMode = grantedMode;
        }
        return grantedMode;
    }

    @Override
    public final void onSubscribe(StreamDisposable disposable) {
        // Upstream, queue and downstream subscription are set up only when this check returns
        // true.
        if (d.a(this.upstream, disposable)) {
            this.upstream = disposable;
            if (disposable instanceof FusedQueue) {
                this.queue = (FusedQueue) disposable;
            }
            if (beforeDownstream()) {
                this.downstream.onSubscribe(this);
            }
        }
    }

    @Override
    public void onError(Throwable error) {
        // A second error cannot reach the downstream, so it is sent to the global error hook.
        if (this.done) {
            ErrorHooks.onError(error);
            return;
        }
        this.done = true;
        this.downstream.onError(error);
    }

    @Override
    public void onComplete() {
        if (!this.done) {
            this.done = true;
            this.downstream.onComplete();
        }
    }

    @Override
    public final boolean offer(Object value) {
        // Downstream consumers only take values out of this queue; putting values in always
        // throws.
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public void dispose() {
        this.upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return this.upstream.isDisposed();
    }

    @Override
    public boolean isEmpty() {
        // Needs a queue from onSubscribe; without one this dereferences null.
        return this.queue.isEmpty();
    }

    @Override
    public void clear() {
        this.queue.clear();
    }
}
