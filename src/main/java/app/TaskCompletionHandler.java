/*
 * The implementation finishes the forwarded task by setting a result or an exception on source.
 */
package app;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Told when a task completes, with the source that completes the forwarded task.
 */
public interface TaskCompletionHandler {
    void onTaskComplete(TaskCompletionSource source);
}
