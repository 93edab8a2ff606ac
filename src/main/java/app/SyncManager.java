/*
 * Keeps one process-wide list of sync tasks and runs them in the order they were added.
 * addIfAbsent compares tasks with equals, so the same task added twice still runs once per sync.
 */
package app;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Runs the sync tasks that parts of the app add, each time ForegroundSyncMonitor asks for a sync
 * (back in the foreground after a stop, or back on Wi-Fi). A failing task does not stop the others.
 */
public final class SyncManager {
    private static final CopyOnWriteArrayList<Runnable> tasks = new CopyOnWriteArrayList<>();

    private SyncManager() {
    }

    public static void addTask(Runnable task) {
        tasks.addIfAbsent(task);
    }

    public static void sync() {
        // The loop iterates a snapshot of the list, so a task added during a sync first runs on
        // the next sync.
        for (Runnable task : tasks) {
            try {
                task.run();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }
}
