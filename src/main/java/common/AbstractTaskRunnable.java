/*
 * Wraps a subclass's execute step as a Runnable and forwards any Exception it throws to an
 * optional TaskCompletionSource, failing the linked Task. With no source set, such exceptions are
 * swallowed.
 */
package common;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class AbstractTaskRunnable implements Runnable {
    private final TaskCompletionSource taskCompletionSource;

    protected abstract void execute();

    public final void setException(Exception exc) {
        TaskCompletionSource taskCompletionSource = this.taskCompletionSource;
        if (taskCompletionSource != null) {
            // trySetException does nothing if the task has already completed.
            taskCompletionSource.trySetException(exc);
        }
    }

    AbstractTaskRunnable() {
        this.taskCompletionSource = null;
    }

    public AbstractTaskRunnable(TaskCompletionSource taskCompletionSource) {
        this.taskCompletionSource = taskCompletionSource;
    }

    final TaskCompletionSource getTaskCompletionSource() {
        return this.taskCompletionSource;
    }

    @Override
    public final void run() {
        try {
            execute();
        } catch (Exception e) {
            setException(e);
        }
    }
}
