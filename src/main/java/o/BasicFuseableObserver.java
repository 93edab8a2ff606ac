/*
 * Sits between an upstream source and a downstream ItemObserver, passing on subscription and
 * terminal signals while presenting itself downstream as a fused queue. onSubscribe must run
 * first: it stores the upstream handle and, when that handle is itself a FusedQueueDisposable,
 * keeps it in qd so that clear, isEmpty and fusion requests can delegate to it. The done flag,
 * shared by onComplete and onError, lets at most one terminal event reach downstream.
 */
package o;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

public abstract class BasicFuseableObserver<T, R>
implements ItemObserver<T>,
FusedQueueDisposable<R> {
    protected boolean done;
    protected final ItemObserver<? super R> downstream;
    protected FusedQueueDisposable<T> qd;
    protected int sourceMode;
    protected ResourceHandle upstream;

    public BasicFuseableObserver(ItemObserver<? super R> observer) {
        this.downstream = observer;
    }

    /**
     * Hook for subclasses; returning false stops onSubscribe from passing this observer
     * downstream.
     */
    protected boolean beforeDownstream() {
        return true;
    }

    @Override
    public void clear() {
        // qd is null unless upstream was a FusedQueueDisposable, so clear and isEmpty assume
        // fusion was set up.
        this.qd.clear();
    }

    @Override
    public void dispose() {
        this.upstream.dispose();
    }

    /**
     * Disposes upstream before routing the error through onError, so the done check still applies.
     */
    protected final void fail(Throwable throwable) {
        FatalErrors.throwIfFatal(throwable);
        this.upstream.dispose();
        this.onError(throwable);
    }

    @Override
    public boolean isDisposed() {
        return this.upstream.isDisposed();
    }

    @Override
    public boolean isEmpty() {
        return this.qd.isEmpty();
    }

    @Override
    public final boolean offer(R r) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public void onComplete() {
        if (this.done) {
            return;
        }
        this.done = true;
        this.downstream.onComplete();
    }

    @Override
    public void onError(Throwable throwable) {
        if (this.done) {
            // A second terminal signal never reaches downstream; the error goes to ErrorPlugins
            // instead.
            ErrorPlugins.onError(throwable);
            return;
        }
        this.done = true;
        this.downstream.onError(throwable);
    }

    @Override
    public final void onSubscribe(ResourceHandle disposable) {
        // DisposableHelper.validate accepts the handle only when it is non-null and no upstream is
        // stored yet.
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            if (disposable instanceof FusedQueueDisposable) {
                this.qd = (FusedQueueDisposable)disposable;
            }
            if (this.beforeDownstream()) {
                this.downstream.onSubscribe(this);
            }
        }
    }

    /**
     * Grants fusion only when qd exists and bit 4 of n is clear, and returns 0 otherwise. A
     * nonzero mode granted by qd is stored in sourceMode: a request of 3 answered with 1 stores 1.
     */
    protected final int requestFusionInternal(int n) {
        FusedQueueDisposable<T> queueDisposable = this.qd;
        if (queueDisposable != null && (n & 4) == 0) {
            if ((n = queueDisposable.requestFusion(n)) != 0) {
                this.sourceMode = n;
            }
            return n;
        }
        return 0;
    }
}
