/*
 * Each check builds a new LiveVideoController over this entry and subscribes to the live query.
 * The controller later calls show or finishLoading here; show is forwarded to JavaScript, and
 * finishLoading is only logged.
 */
package o

import android.util.Log
import common.EventKey
import common.EventPayload
import common.ReactEvents
import shared.HomeQueries

/**
 * The home screen's "watch live" entry: runs the live query for a match and shows the entry that
 * LiveVideoController picks through JavaScript (event [EVENT]); links opened from it go to the
 * secondary feature.
 */
class LiveVideoEntry(private val queries: HomeQueries, private val secondaryFeature: SecondaryFeature) : LiveVideoNotifier {

    fun check(site: String, matchId: Int) {
        val controller = LiveVideoController(secondaryFeature, this)
        // Null data becomes an IllegalStateException carrying the response's errors and goes to
        // the error handler; a failed stream goes to the failure handler.
        queries.watchLive(site, matchId).subscribe(
            { response ->
                response.data?.let(LiveVideoDataHandler(controller))
                    ?: LiveVideoErrorHandler(controller)(IllegalStateException("No live data: ${response.errors}"))
            },
            LiveVideoFailureHandler(controller)
        )
    }

    override fun show(url: String, text: String, icon: String) {
        Log.d(TAG, "show $text: $url")
        // The page gets the entry under the EVENT key as a map with the keys url, text and icon.
        ReactEvents.send(EventKey(EVENT), EventPayload.Content.MapContent(mapOf("url" to url, "text" to text, "icon" to icon)))
    }

    override fun finishLoading() {
        Log.d(TAG, "loading finished")
    }

    companion object {
        const val TAG = "LiveVideoEntry"
        const val EVENT = "watchLiveEntry"
    }
}
