/*
 * Sends messages at debug level under one fixed tag.
 */
package common

import android.util.Log

/** Debug lines to Android's log. */
object DebugLogger {
    @JvmStatic
    fun log(message: String) {
        Log.d("D11", message)
    }
}
