package common

import android.util.Log

/** Logs the start and the outcome of each home section's prefetch. */
object Tracker {
    const val TAG = "HomeSectionLoader"

    fun logStart(section: String) {
        Log.d(TAG, "$section: start")
    }

    fun logSuccess(section: String, data: Any?) {
        Log.d(TAG, "$section: success" + if (data == null) " (no data)" else "")
    }

    fun logFailure(section: String, error: Throwable) {
        Log.w(TAG, "$section: failure", error)
    }
}
