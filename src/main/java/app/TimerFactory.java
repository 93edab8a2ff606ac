/*
 * Schedules delayed work through a TimerEngine; when the timer fires, the work itself is handed to
 * a Dispatcher under a tag. scheduleTagged only wraps the runnable for dispatch. scheduleTask also
 * makes the task cancel its own timer handle before running, and cancels the timer itself if the
 * task finished before the handle was attached. Both wrappers do nothing when no dispatcher is
 * set, and they print, rather than throw, any exception from dispatch. All timers go through
 * createTimer, which logs each call.
 */
package app;

import java.util.concurrent.Callable;

public class TimerFactory {
    private Dispatcher dispatcher;
    private Logger logger;
    private TimerEngine timer;

    public TimerFactory(final Logger logger, final TimerEngine timer, final Dispatcher dispatcher) {
        this.timer = timer;
        this.dispatcher = dispatcher;
        this.logger = logger;
    }

    public TimerHandle scheduleTagged(final Runnable runnable, final int delay, final String tag) {
        class TaggedRunnable implements Runnable
        {
            private String tag;
            private Runnable delegate;
            
            public TaggedRunnable(final String tag, final Runnable delegate) {
                this.tag = tag;
                this.delegate = delegate;
            }
            
            @Override
            public void run() {
                // Checked when the timer fires, so a null dispatcher turns the timer into a no-op.
                if (dispatcher == null) {
                    return;
                }
                try {
                    // The delegate runs inside the dispatched Callable, not directly in this run
                    // method, and the Callable returns null.
                    dispatcher.dispatch(new Callable() {
                        public Void runDelegate() throws Exception {
                            delegate.run();
                            return null;
                        }

						@Override
						public Object call() throws Exception {
							return runDelegate();
						}
                    }, tag);
                }
                catch (final Exception detail) {
                    detail.printStackTrace();
                }
            }
        }
        return this.createTimer(new TaggedRunnable(tag, runnable), delay);
    }
    
    public TimerHandle scheduleTask(final Runnable runnable, final int delay, final String tag) {
        class CancellableTask implements Runnable
        {
            private String tag;
            private Runnable delegate;
            /**
             * Set after the timer is created; it is null before that and again after the task has
             * cancelled it.
             */
            private TimerHandle handle;
            /**
             * Becomes true only after the delegate has returned without throwing.
             */
            private boolean done;
            
            public CancellableTask(final String tag, final Runnable delegate) {
                this.tag = tag;
                this.delegate = delegate;
                this.handle = null;
                this.done = false;
            }
            
            public void setHandle(final TimerHandle handle) {
                this.handle = handle;
            }
            
            public boolean isDone() {
                return this.done;
            }
            
            @Override
            public void run() {
                if (dispatcher == null) {
                    return;
                }
                try {
                    dispatcher.dispatch(new Callable() {
                        public Void runTask() throws Exception {
                			if (handle != null) {
                                // Cancels the timer that fired this task and clears the reference,
                                // so the cancel happens at most once.
                                handle.cancel();
                                CancellableTask.this.handle = null;
                            }
                            delegate.run();
                            done = true;
                            return null;
                        }
                        
						@Override
						public Object call() throws Exception {
							return runTask();
						}
                    }, tag);
                }
                catch (final Exception detail) {
                    detail.printStackTrace();
                }
            }
        }
        final CancellableTask cancellableTask = new CancellableTask(tag, runnable);
        final TimerHandle timerHandle = this.createTimer(cancellableTask, delay);
        // Attached only now, because the timer must exist before the task can hold its handle.
        cancellableTask.setHandle(timerHandle);
        // The task may already have run before its handle was set; cancel the now useless timer
        if (cancellableTask.isDone() && timerHandle != null) {
            timerHandle.cancel();
            // Null tells the caller there is no timer left to cancel.
            return null;
        }
        return timerHandle;
    }
    
    public TimerHandle createTimer(final Runnable runnable, final int delay) {
        this.logger.log("createTimer(): calling TimerInterface.createTimer");
        // The result may be null, which is why scheduleTask checks for null before cancelling.
        return this.timer.create(runnable, delay);
    }
}
