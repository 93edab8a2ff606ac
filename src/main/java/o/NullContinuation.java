/*
 * Continuation that discards the preceding task's result, even a failure, and yields null, which
 * turns any Task into a Task<Void>.
 */
package o;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

class NullContinuation<T> implements Continuation<T, Void> {
    public Void getNullValue() throws Exception {
        return null;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Void then(Task<T> task) throws Exception {
        return getNullValue();
    }
}
