/*
 * Logs through Log.w with the throwable attached, so the stack trace reaches logcat, and rethrows
 * nothing.
 */
package core

import android.util.Log
import io.reactivex.functions.Consumer

/** The error end of a request whose failure leaves the screen as it is: the error is logged. */
class ErrorConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Log.w("AlraLin", "Request failed", error)
    }
}
