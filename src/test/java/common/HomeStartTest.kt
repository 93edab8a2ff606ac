/*
 * Starts the whole app lazily under ConfiguredApplication and follows what its startup does
 * against one MockWebServer: it prefetches the home sections and asks for the live video entry of
 * the match id held in config. A dispatcher answers by GraphQL operation name, records every body,
 * and returns an empty data answer for any other operation. The tests then wait on log lines under
 * Tracker.TAG and LiveVideoEntry.TAG, because the work finishes on other threads. tearDown resets
 * the config keys that the start wrote.
 */
package common

import o.LiveVideoEntry
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLog
import shared.HomeQueries
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
@Config(application = ConfiguredApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HomeStartTest {
    private val server = MockWebServer()
    /**
     * Synchronized because the dispatcher adds to it from the server's thread while the test reads
     * it.
     */
    private val bodies = Collections.synchronizedList(ArrayList<String>())

    @After
    fun tearDown() {
        System.clearProperty(HomeQueries.ENDPOINT_SETTING)
        server.shutdown()
        // The process's device (and its config store) outlives the test's app.
        DeviceInitializer.initialize(RuntimeEnvironment.getApplication()).storage.configStore.apply {
            // Puts neutral values back rather than removing the keys: an empty match id,
            // prefetching off and an empty experiments object.
            putString(HomeStart.LIVE_MATCH_ID, "")
            putBoolean("is_rn_home_prefetching_enabled", false)
            putString("experiments", "{}")
        }
    }

    /** Starts the app against a backend that answers the live query with [live] and the upcoming matches with [upcoming]. */
    private fun start(live: MockResponse, upcoming: MockResponse) {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // The body can be read only once, so it is kept both for routing and for the later
                // assertions.
                val body = request.body.readUtf8().also { bodies.add(it) }
                return when {
                    body.contains("\"operationName\":\"watchAlneRenLiveQuery\"") -> live
                    body.contains("\"operationName\":\"ShmeUpcomingMatches\"") -> upcoming
                    else -> MockResponse().setBody("""{"data":null}""")
                }
            }
        }
        // The server and the property come before the app start, because startup sends its queries
        // at once.
        server.start()
        System.setProperty(HomeQueries.ENDPOINT_SETTING, server.url("/graphql").toString())
        ShadowLog.clear()
        // Seeds match id "7", the prefetch flag and the prefetch experiment, then creates the app.
        // Because of the lazy application annotation, no app exists before this call.
        ConfiguredApplication.start(mapOf(
            HomeStart.LIVE_MATCH_ID to "7",
            "is_rn_home_prefetching_enabled" to true,
            "experiments" to """{"rn_prefetching_expirement_enabled":{"value":true}}"""))
    }

    /**
     * A null icon is inserted as the JSON literal null, because a Kotlin template prints null as
     * null; "icon.png" is inserted quoted.
     */
    private fun live(icon: String?) = MockResponse().setBody("""{"data":{"alneRenVideoPlayerLive":{"__typename":"VideoPlayerLink",
        "icon":${icon?.let { "\"$it\"" }},"text":"Watch live","url":"https://live/7","isUserEntitled":true},
        "match":{"__typename":"Match","status":"IN_PROGRESS"}}}""")

    @Test
    fun theStartPrefetchesTheHomeSectionsAndShowsTheLiveEntryOfTheConfiguredMatch() {
        start(live("icon.png"), MockResponse().setBody("""{"data":{"site":{"__typename":"Site","slug":"cricket","name":"Cricket",
            "filter":null,"matches":{"__typename":"PaginatedMatches","edges":[],"pageInfo":{"__typename":"PageInfo","nextPage":2}},
            "customMatches":null,"suggestedTours":null}}}"""))

        // Each await returns once its own log has appeared at any point, so the three checks fix
        // no order between the sections.
        ConfiguredApplication.awaitLog(Tracker.TAG) { it == "upcomingMatches: success" }
        ConfiguredApplication.awaitLog(LiveVideoEntry.TAG) { it == "show Watch live: https://live/7" }
        ConfiguredApplication.awaitLog(Tracker.TAG) { it.startsWith("offers: ") }
        // The config's match id "7" must go out as the number 7 in the live query's variables.
        assertTrue(bodies.toString(), bodies.any { it.contains("\"operationName\":\"watchAlneRenLiveQuery\"") && it.contains("\"matchId\":7") })
    }

    @Test
    fun aLiveAnswerWithoutAnIconOnlyEndsLoadingAndAFailedSectionIsLogged() {
        // The upcoming matches answer is a 500, which the loader is expected to log as a failure.
        start(live(null), MockResponse().setResponseCode(500))

        ConfiguredApplication.awaitLog(LiveVideoEntry.TAG) { it == "loading finished" }
        ConfiguredApplication.awaitLog(Tracker.TAG) { it == "upcomingMatches: failure" }
        // An answer without an icon ends loading without ever showing the entry.
        assertFalse(ShadowLog.getLogsForTag(LiveVideoEntry.TAG).any { it.msg.startsWith("show") })
    }
}
