/*
 * A success continuation that discards the previous result and returns an already completed task
 * holding null.
 */
package o

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class VoidResultContinuation : SuccessContinuation<Any?, Void> {
    override fun then(o: Any?): Task<Void> {
        return Tasks.forResult(null)
    }
}
