/*
 * Given the flag and a listener, returns the next task to chain.
 */
package app;

import com.google.android.gms.tasks.Task;

/**
 * Creates the task that continues a successful one.
 */
public interface TaskFactory {
    Task createTask(boolean flag, TaskListener listener);
}
