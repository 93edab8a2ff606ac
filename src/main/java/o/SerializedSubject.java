/*
 * Wraps a BaseSubject so that its onSubscribe, onNext, onError and onComplete are entered one at a
 * time, even when called from several threads. A caller that finds an emission already running
 * (emitting set) stores its signal as a NotificationLite entry in a LinkedArrayQueue and returns.
 * The thread that owns emitting replays those entries to the source through drainLoop. Once
 * onError or onComplete sets done, later signals are turned away. Subscribers are passed straight
 * to the source.
 */
package o;

import io.reactivex.internal.util.NotificationLite;

final class SerializedSubject<T> extends BaseSubject<T> implements LinkedArrayQueue.ItemPredicate<Object> {
    LinkedArrayQueue<Object> queue;
    boolean emitting;
    /**
     * Volatile so the unlocked pre-check in each method sees a terminal signal set by another
     * thread; each method checks it again under the lock before acting.
     */
    volatile boolean done;
    final BaseSubject<T> source;

    SerializedSubject(BaseSubject<T> source) {
        this.source = source;
    }

    @Override
    protected final void subscribeActual(EventObserver<? super T> observer) {
        this.source.subscribe(observer);
    }

    @Override
    public final void onSubscribe(DisposableResource disposable) {
        // Stays true when the subject is already done, so a late subscription is disposed instead
        // of forwarded.
        boolean reject = true;
        if (!this.done) {
            synchronized (this) {
                if (!this.done) {
                    if (this.emitting) {
                        LinkedArrayQueue<Object> q = this.queue;
                        if (q == null) {
                            // The queue is created only when a second caller collides with an
                            // ongoing emission; it starts with capacity 4.
                            q = new LinkedArrayQueue<>(4);
                            this.queue = q;
                        }
                        q.add(NotificationLite.disposable(disposable));
                        return;
                    }
                    this.emitting = true;
                    reject = false;
                }
            }
        }
        if (reject) {
            disposable.dispose();
        } else {
            // This thread now owns emitting, so it forwards the signal and then drains anything
            // other threads queued meanwhile.
            this.source.onSubscribe(disposable);
            drainLoop();
        }
    }

    @Override
    public final void onNext(T t) {
        if (!this.done) {
            synchronized (this) {
                if (!this.done) {
                    if (this.emitting) {
                        LinkedArrayQueue<Object> q = this.queue;
                        if (q == null) {
                            q = new LinkedArrayQueue<>(4);
                            this.queue = q;
                        }
                        q.add(NotificationLite.next(t));
                        return;
                    }
                    this.emitting = true;
                } else {
                    return;
                }
            }
            this.source.onNext(t);
            drainLoop();
        }
    }

    @Override
    public final void onError(Throwable th) {
        boolean reject = true;
        if (this.done) {
            // An error after termination goes to GlobalErrorHandler rather than to the source.
            GlobalErrorHandler.onError(th);
            return;
        }
        synchronized (this) {
            boolean z = this.done;
            if (!z) {
                // done is set before emitting is checked, so whichever path is taken, no later
                // onNext or onComplete is accepted.
                this.done = true;
                if (this.emitting) {
                    LinkedArrayQueue<Object> q = this.queue;
                    if (q == null) {
                        q = new LinkedArrayQueue<>(4);
                        this.queue = q;
                    }
                    q.setFirst(NotificationLite.error(th));
                    return;
                }
                this.emitting = true;
                reject = false;
            }
        }
        if (reject) {
            GlobalErrorHandler.onError(th);
        } else {
            this.source.onError(th);
        }
    }

    @Override
    public final void onComplete() {
        if (!this.done) {
            synchronized (this) {
                if (!this.done) {
                    // Marked done under the lock so that a concurrent onNext arriving after this
                    // point is dropped rather than queued behind the completion.
                    this.done = true;
                    if (this.emitting) {
                        LinkedArrayQueue<Object> q = this.queue;
                        if (q == null) {
                            q = new LinkedArrayQueue<>(4);
                            this.queue = q;
                        }
                        q.add(NotificationLite.complete());
                        return;
                    }
                    this.emitting = true;
                } else {
                    return;
                }
            }
            this.source.onComplete();
        }
    }

    /**
     * Repeatedly detaches the whole queue under the lock and replays it outside the lock, so other
     * threads can keep queueing during delivery. Clearing emitting happens in the same locked
     * block that finds no queue, so no entry can be added after the final check without a drain
     * following it.
     */
    final void drainLoop() {
        while (true) {
            LinkedArrayQueue<Object> q;
            synchronized (this) {
                q = this.queue;
                if (q == null) {
                    this.emitting = false;
                    return;
                }
                this.queue = null;
            }
            // Replay queued notifications outside the lock
            q.forEachWhile(this);
        }
    }

    /**
     * Called by forEachWhile for each queued entry; acceptFull delivers the entry to the source,
     * and its boolean result is what is returned to forEachWhile.
     */
    @Override
    public final boolean test(Object obj) {
        return NotificationLite.acceptFull(obj, this.source);
    }
}
