/*
 * Keeps the latest time per tag in a concurrent map, overwriting repeats, and logs each report as
 * it arrives.
 */
package common

/** Timings that React Native reports, per tag, logged to the app's log. */
object PerformanceTracker {
    private val timings = java.util.concurrent.ConcurrentHashMap<String, String>()

    @JvmStatic
    fun track(tag: String, time: String) {
        timings[tag] = time
        AppLogger.log("Perf $tag=$time")
    }

    @JvmStatic
    fun get(tag: String): String? = timings[tag]
}
