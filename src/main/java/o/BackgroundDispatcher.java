/*
 * Delivers posted events to subscribers one at a time on an executor task. enqueue wraps the
 * subscriber and the event in a pending item and adds it to the queue, and if no task is running
 * it submits this dispatcher to the holder's executor. run then drains the queue, calling
 * invokeSubscriber for each item, and stops once the queue stays empty.
 */
package o;

import java.util.logging.Level;

final class BackgroundDispatcher implements Runnable, EventPoster {
    private volatile boolean scheduled;
    private final EventBusHolder source;
    private final PendingEventQueue queue = new PendingEventQueue();

    BackgroundDispatcher(EventBusHolder eventBusHolder) {
        this.source = eventBusHolder;
    }

    @Override
    public void enqueue(SubscriberEntry subscriber, Object event) {
        ViewModel pending = ViewModel.obtain(subscriber, event);
        synchronized (this) {
            this.queue.enqueue(pending);
            // A new drain task is submitted only when the flag says none is running; run clears
            // the flag under this same lock when it finds the queue empty.
            if (!this.scheduled) {
                this.scheduled = true;
                this.source.getExecutorService().execute(this);
            }
        }
    }

    @Override
    public void run() {
        try {
            while (true) {
                // Wait up to a second, then re-check under the lock before stopping.
                ViewModel pending = this.queue.poll(1000);
                if (pending == null) {
                    synchronized (this) {
                        pending = this.queue.poll();
                        if (pending == null) {
                            this.scheduled = false;
                            return;
                        }
                    }
                }
                this.source.invokeSubscriber(pending);
            }
        } catch (InterruptedException e) {
            this.source.getLogger().log(Level.WARNING, Thread.currentThread().getName() + " was interruppted", e);
        } finally {
            this.scheduled = false;
        }
    }
}
