/*
 * Completion listener that ignores the finished task and tells the stored handler to act on the
 * stored TaskCompletionSource, tying one task's end to another source.
 */
package app;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskCompletionForwarder implements OnCompleteListener {
    public final TaskCompletionHandler text;
    public final TaskCompletionSource taskSource;

    public TaskCompletionForwarder(TaskCompletionHandler text, TaskCompletionSource source) {
        this.text = text;
        this.taskSource = source;
    }

    @Override
    public final void onComplete(Task task) {
        this.text.onTaskComplete(this.taskSource);
    }
}
