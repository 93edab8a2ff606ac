/*
 * Adapts a Callable to a Task continuation: then ignores the preceding task, even its failure, and
 * returns the callable's result, so anything the callable throws fails the resulting task.
 */
package o;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Callable;

class CallableContinuation<T> implements Continuation<Void, T> {
    final Callable<T> callable;

    CallableContinuation(Callable<T> callable) {
        this.callable = callable;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public T then(Task<Void> task) throws Exception {
        return this.callable.call();
    }
}
