/*
 * Runs network tasks on a single-thread executor while recording which thread is running the
 * current task. When a new task arrives while that thread sits in a timed wait, pending tasks are
 * cleared and the thread is interrupted, so the newest submission replaces queued work.
 */
package com.instabug.library.util.threading;

import kotlin.jvm.internal.Intrinsics;

public final class InterruptingNetworkExecutor extends NetworkSingleExecutor {
    /**
     * Set at the start of each wrapped task and cleared after the task returns normally.
     */
    private Thread runningThread;

    public InterruptingNetworkExecutor(String identifier) {
        super(identifier);
        Intrinsics.checkNotNullParameter(identifier, "identifier");
    }

    private final Runnable wrapTask(final Runnable task) {
        return () -> runAndTrack(this, task);
    }

    private static final void runAndTrack(InterruptingNetworkExecutor interruptingNetworkExecutor, Runnable runnable) {
        Intrinsics.checkNotNullParameter(interruptingNetworkExecutor, "this$0");
        interruptingNetworkExecutor.runningThread = Thread.currentThread();
        if (runnable != null) {
            runnable.run();
        }
        interruptingNetworkExecutor.runningThread = null;
    }

    // A task stuck in a timed wait is interrupted and pending tasks are dropped before queuing the new one
    @Override
    public void execute(Runnable task) {
        // Holding the lock keeps the state check, queue clear and enqueue together across
        // concurrent submitters.
        synchronized (this) {
            Thread thread = this.runningThread;
            if ((thread != null ? thread.getState() : null) == Thread.State.TIMED_WAITING) {
                getQueue().clear();
                Thread thread2 = this.runningThread;
                if (thread2 != null) {
                    thread2.interrupt();
                }
            }
            super.execute(wrapTask(task));
        }
    }
}
