/*
 * Delivers listener callbacks on the main thread in batches. InstrumentAction either runs a
 * listener at once or queues it, and the first queued listener posts one runnable to the main
 * looper that delivers the whole batch. Two lists share one lock: pending collects listeners from
 * any thread, and running holds the batch being delivered. Instrument drops a listener not yet
 * swapped into a batch.
 */
package o;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

class MainThreadCallbackQueue extends MotionLayout$TransitionState {

    public MainThreadCallbackQueue() {
        this.handler = new Handler(Looper.getMainLooper());
    }

    private final Object lock = new Object();
    private final Runnable dispatchRunnable = new Runnable() {
        @Override
        public void run() {
            // Swap the lists so new callbacks can be queued while this batch runs.
            synchronized(MainThreadCallbackQueue.this.lock) {
                ArrayList prevPublishing = running;
                running = pending;
                pending = prevPublishing;
            }
            // running is only touched on the main looper, so it is iterated outside the lock.
            // Listeners added meanwhile land in the other list and post a new batch.
            int size = running.size();

            for(int i = 0; i < size; i++) {
                MotionLayout$TransitionState.Instrument listener = (MotionLayout$TransitionState.Instrument)running.get(i);
                listener.ah$b();
            }

            running.clear();
        }
    };
    private final Handler handler;
    private ArrayList<MotionLayout$TransitionState.Instrument> pending = new ArrayList<>();
    private ArrayList<MotionLayout$TransitionState.Instrument> running = new ArrayList();

    @Override
    public void InstrumentAction(MotionLayout$TransitionState.Instrument listener) {
        // When valueOf() is false, the callback runs synchronously on the calling thread with no
        // queueing.
        if (!valueOf()) {
            listener.ah$b();
        } else {
            int size;
            boolean postTask;
            synchronized(this.lock) {
                // Adding A, B, then A again leaves pending as [A, B] with a single post.
                if (this.pending.contains(listener)) {
                    return;
                }

                this.pending.add(listener);
                size = this.pending.size();
                // Only the step from empty to one posts, since a post that is already waiting
                // picks up later additions.
                postTask = size == 1;
            }

            if (postTask) {
                this.handler.post(this.dispatchRunnable);
            }
        }
    }

    @Override
    public void Instrument(MotionLayout$TransitionState.Instrument listener) {
        synchronized(this.lock) {
            // Only pending changes, so a listener already swapped into running is still called in
            // the current batch.
            this.pending.remove(listener);
        }
    }
}
