/*
 * A success continuation that starts the client's fetch-and-activate pass once the preceding Void
 * task succeeds.
 */
package o

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task

class MatrixFetchContinuation(
    @JvmField val matrix: ConfigClient
) : SuccessContinuation<Void, Boolean> {

    override fun then(o: Void?): Task<Boolean> = matrix.runFetch()
}
