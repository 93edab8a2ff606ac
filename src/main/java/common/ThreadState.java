/*
 * Lets a completion event from a CompletionSource interrupt the thread that constructed this
 * object, coordinated through an atomically updated int state. Call start first to register as a
 * handler, then complete when the work is done; invoke, registered with the source through
 * addHandler, routes to interrupt. State 0 means running, 1 finished, 2 interrupt in progress and
 * 3 interrupted; complete moves 0 to 1 and disposes the registration, while interrupt moves 0 to
 * 2, interrupts the thread, then sets 3.
 */
package common;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.KotlinNothingValueException;

final class ThreadState implements CompletionHandler {
    private static final AtomicIntegerFieldUpdater STATE_UPDATER = AtomicIntegerFieldUpdater.newUpdater(ThreadState.class, "_state");
    private final CompletionSource dispatcher;
    private Registration handle;
    private volatile int _state;
    private final Thread thread;

    public ThreadState(CompletionSource dispatcher) {
        this.dispatcher = dispatcher;
        this._state = 0;
        // Captured at construction, so interrupt targets the thread that created this object, not
        // whichever thread calls it.
        Thread thread = Thread.currentThread();
        this.thread = thread;
    }

    @Override
    public Object invoke(Object th) {
        interrupt();
        return UnitValue.INSTANCE;
    }

    public final void start() {
        this.handle = this.dispatcher.addHandler(true, true, (CompletionHandler) this);
        int state;
        do {
            state = this._state;
            // State 0 is kept; the compareAndSet from 0 to 0 only confirms no transition raced in,
            // while states 2 and 3 mean an interrupt has already begun, so start returns.
            if (state == 0) {
            } else if (state == 2 || state == 3) {
                return;
            } else {
                illegalState(state);
                throw new KotlinNothingValueException();
            }
        } while (!STATE_UPDATER.compareAndSet(this, state, 0));
    }

    public final void complete() {
        while (true) {
            int state = this._state;
            if (state != 0) {
                if (state == 2) {
                    // State 2 means interrupt sits between its compareAndSet and setting 3, so
                    // this spins until the thread has actually been interrupted.
                    continue;
                } else if (state == 3) {
                    // Clears the calling thread's interrupt status so the interrupt does not carry
                    // past complete.
                    Thread.interrupted();
                    return;
                } else {
                    illegalState(state);
                    throw new KotlinNothingValueException();
                }
            }
            if (STATE_UPDATER.compareAndSet(this, state, 1)) {
                Registration map = this.handle;
                if (map != null) {
                    map.dispose();
                }
                return;
            }
        }
    }

    public void interrupt() {
        int state;
        do {
            state = this._state;
            if (state == 0) {
            } else if (state == 1 || state == 2 || state == 3) {
                return;
            } else {
                illegalState(state);
                throw new KotlinNothingValueException();
            }
        } while (!STATE_UPDATER.compareAndSet(this, state, 2));
        this.thread.interrupt();
        // Set only after thread.interrupt returns, which is what releases complete from its spin
        // on state 2.
        this._state = 3;
    }

    /**
     * Always throws, so the KotlinNothingValueException after each call is never reached.
     */
    private static Void illegalState(int state) {
        StringBuilder sb = new StringBuilder();
        sb.append("Illegal state ");
        sb.append(state);
        throw new IllegalStateException(sb.toString().toString());
    }
}
