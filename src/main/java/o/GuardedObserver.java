package o;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.util.NotificationLite;

/**
 * An Observer that emits events in a thread-safe manner, honoring the serialization contract of RxJava.
 *
 * <p>
 * Events arriving while another thread is emitting are queued and drained by the emitting thread.
 * Errors arriving after termination are passed to {@link GlobalErrorHandler}.
 *
 * @param <T> the value type
 */
public final class GuardedObserver<T> implements EventObserver<T>, DisposableHandle {

    /** The actual observer to serialize calls to. */
    final EventObserver<? super T> downstream;
    /** Indicate errors should be delayed after all regular values have been emitted. */
    final boolean delayError;

    /** Keeps the upstream handle. */
    DisposableHandle upstream;

    /**
     * Indicates an event-emitting mode: new NotificationLite<T> objects are added to the queue and the worker
     * should not be restarted (either because there is one already running or a terminal event
     * was emitted).
     */
    boolean emitting;

    /** If not null, it holds missed NotificationLite<T> events. */
    NotificationBuffer<Object> queue;

    /**
     * Indicates a terminal state. If true, no further events are forwarded.
     */
    volatile boolean done;

    /**
     * Constructs a GuardedObserver by wrapping the given actual observer.
     * @param downstream the actual observer, not null (not verified)
     */
    public GuardedObserver(EventObserver<? super T> downstream) {
        this(downstream, false);
    }

    /**
     * Constructs a GuardedObserver by wrapping the given actual observer and
     * optionally delaying errors till regular values have been emitted.
     * @param downstream the actual observer, not null (not verified)
     * @param delayError if true, errors are emitted after regular values have been emitted.
     */
    public GuardedObserver(EventObserver<? super T> downstream, boolean delayError) {
        this.downstream = downstream;
        this.delayError = delayError;
    }

    @Override
    public void onSubscribe(DisposableHandle d) {
        // validate accepts only the first handle; a second subscription is rejected and downstream
        // is told once.
        if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;

            downstream.onSubscribe(this);
        }
    }

    @Override
    public void dispose() {
        // Requires onSubscribe to have run first, since upstream is null before that.
        upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }

    @Override
    public void onNext(T t) {
        // Unlocked fast-path check of the volatile flag; it is checked again under the lock
        // because another thread may terminate in between.
        if (done) {
            return;
        }
        // A null value cancels upstream and is turned into an error instead of reaching
        // downstream.
        if (t == null) {
            upstream.dispose();
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            // Another thread is emitting, so the value is queued for it to deliver; downstream is
            // never called from two threads at once.
            if (emitting) {
                NotificationBuffer<Object> q = queue;
                if (q == null) {
                    q = new NotificationBuffer<Object>(4);
                    queue = q;
                }
                q.append(NotificationLite.next(t));
                return;
            }
            emitting = true;
        }

        // Called outside the lock so other threads can queue events while this one runs
        // downstream.
        downstream.onNext(t);

        // Delivers anything other threads queued while this thread was emitting.
        drainQueue();
    }

    @Override
    public void onError(Throwable t) {
        // Errors after termination are not dropped; they go to the global handler.
        if (done) {
            GlobalErrorHandler.onError(t);
            return;
        }
        boolean reportError;
        synchronized (this) {
            if (done) {
                reportError = true;
            } else {
                if (emitting) {
                    // done is set now so later onNext and onComplete calls are refused, while the
                    // emitting thread delivers the error from the queue.
                    done = true;
                    NotificationBuffer<Object> q = queue;
                    if (q == null) {
                        q = new NotificationBuffer<Object>(4);
                        queue = q;
                    }
                    Object err = NotificationLite.error(t);
                    // With delayError the error waits behind queued values; otherwise putFirst
                    // lets it overtake them.
                    if (delayError) {
                        q.append(err);
                    } else {
                        q.putFirst(err);
                    }
                    return;
                }

                done = true;
                emitting = true;
                reportError = false;
            }
        }

        // Another thread terminated between the unlocked check and the lock, so this error cannot
        // go downstream.
        if (reportError) {
            GlobalErrorHandler.onError(t);
            return;
        }
        downstream.onError(t);
        // no need to loop because this onError was the done mechanism
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            // Completion is queued behind any pending values so ordering is kept.
            if (emitting) {
                NotificationBuffer<Object> q = queue;
                if (q == null) {
                    q = new NotificationBuffer<Object>(4);
                    queue = q;
                }
                q.append(NotificationLite.complete());
                return;
            }
            done = true;
            // emitting is never cleared after this, so later events only queue and no drain starts
            // again.
            emitting = true;
        }

        downstream.onComplete();
        // no need to loop because this onComplete was the done mechanism
    }

    /**
     * Repeatedly detaches the queue under the lock and delivers it outside. An empty queue clears
     * emitting and ends the loop; a true result from drainTo also ends it but leaves emitting set.
     */
    void drainQueue() {
        for (;;) {
            NotificationBuffer<Object> q;

            for(;;) {
                synchronized (this) {
                    q = queue;
                    if (q == null) {
                        emitting = false;
                        return;
                    }
                    queue = null;
                }

                if (q.drainTo(downstream)) {
                    return;
                }
            }
        }
    }
}
