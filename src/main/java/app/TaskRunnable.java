/*
 * Runnable whose run method simply delegates to the abstract runTask.
 */
package app;

public abstract class TaskRunnable implements Runnable {
    @Override
    public void run() {
        runTask();
    }

    public abstract void runTask();
}
