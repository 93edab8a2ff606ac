package common

import android.util.Log

/**
 * Writes a tracker's events to the log.
 */
class TrackerLogger(private val tracker: AnalyticsTracker) {
    companion object {
        @JvmStatic
        fun log(message: String) {
            Log.d("AnalyticsTracker", message)
        }
    }
}
