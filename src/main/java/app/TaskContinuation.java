/*
 * Success continuation that ignores the previous task's result and chains a new task from
 * owner.createTask.
 */
package app;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

public final class TaskContinuation implements SuccessContinuation {
  public final TaskFactory owner;
  public final boolean flag;
  public final TaskListener listener;

  public TaskContinuation(
     TaskFactory owner, boolean flag, TaskListener listener) {
    this.owner = owner;
    this.flag = flag;
    this.listener = listener;
  }

  @Override
  public final Task then(Object captureResult) throws Exception {
    // captureResult is unused, so the new task depends only on fields fixed at construction.
    return owner.createTask(flag, listener);
  }
}
