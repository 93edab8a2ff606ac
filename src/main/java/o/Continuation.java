/*
 * Derives a result of another type from a Task; then may throw.
 */
package o;

import com.google.android.gms.tasks.Task;

public interface Continuation<TTaskResult, TContinuationResult> {
    TContinuationResult then(Task<TTaskResult> task) throws Exception;
}
