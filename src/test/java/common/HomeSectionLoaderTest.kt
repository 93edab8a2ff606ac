/*
 * Exercises how the home screen's sections are queried. HomeSectionLoader and PrefetchFeature
 * build GraphQL queries from the device's config store, the experiments JSON and the preferences,
 * and send them to the endpoint named by a system property. Each test points that property at a
 * fresh MockWebServer, triggers one fetch and inspects the recorded request body; the
 * change-detection test instead builds a query without sending it. The service provider delegates
 * to the real one except for game config, which is fixed to a single cricket site so that
 * site-dependent variables are predictable.
 */
package common

import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.model.DataHolderFactory
import com.app.dream11.model.GameConfig
import com.app.dream11.reactnativehome.PrefetchFeature
import com.google.gson.Gson
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import shared.HomeQueries
import shared.ServiceProvider
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class HomeSectionLoaderTest {
    private val server = MockWebServer()
    /**
     * Process-wide data provider. Its config store and preferences are what the loader and the
     * prefetch read, so the tests write their flags there.
     */
    private val dataProvider = DataHolderFactory.getInstance().provider
    private val config = dataProvider.device.storage.configStore
    private val real = ServiceFactory.getInstance().serviceProvider
    /**
     * wlsId is a JSON string here; the first test expects it to be sent as the number 1.
     */
    private val cricket = Gson().fromJson("""{"wlsId":"1","wlsSlug":"cricket"}""", GameConfig::class.java)
    /**
     * Kotlin delegation: every service comes from the real provider except getGameConfigService,
     * whose store lists only the cricket config.
     */
    private val services = object : ServiceProvider by real {
        override fun getGameConfigService() = object : GameConfigStore(RuntimeEnvironment.getApplication()) {
            override fun getGames() = listOf(cricket)
        }
    }
    private val prefetch = PrefetchFeature(services, dataProvider)

    @After
    fun tearDown() {
        // Only the property and the server are reset here; config keys written by a test stay in
        // the store.
        System.clearProperty(HomeQueries.ENDPOINT_SETTING)
        server.shutdown()
    }

    @Test
    fun upcomingMatchesAreFetchedFromTheBackendAndLogged() {
        server.enqueue(MockResponse().setBody("""{"data":{"site":{"__typename":"Site","slug":"cricket","name":"Cricket",
            "filter":null,"matches":{"__typename":"PaginatedMatches","edges":[],"pageInfo":{"__typename":"PageInfo","nextPage":2}},
            "customMatches":null,"suggestedTours":null}}}"""))
        // The server is started after enqueueing and before the property is set, because url()
        // needs the bound port.
        server.start()
        System.setProperty(HomeQueries.ENDPOINT_SETTING, server.url("/graphql").toString())
        // Cleared so that the first log under Tracker.TAG is the one this fetch writes.
        ShadowLog.clear()

        HomeSectionLoader(AppFeature(dataProvider, services), prefetch).fetchUpcomingMatches()

        // takeRequest returns null after the timeout, so the !! fails the test when no request was
        // sent.
        val body = server.takeRequest(10, TimeUnit.SECONDS)!!.body.readUtf8()
        assertTrue(body, body.contains("\"operationName\":\"ShmeUpcomingMatches\""))
        assertTrue(body, body.contains("\"slug\":\"cricket\"") && body.contains("\"wlsId\":1"))
        // The success log is written asynchronously after the answer is parsed, so it is polled
        // every 20 ms for up to ten seconds.
        val deadline = System.currentTimeMillis() + 10_000
        while (ShadowLog.getLogsForTag(Tracker.TAG).none { it.msg == "upcomingMatches: success" }) {
            assertTrue("no success logged", System.currentTimeMillis() < deadline)
            Thread.sleep(20)
        }
        // Start is logged before success, so it must be the first message under the tag.
        assertEquals("upcomingMatches: start", ShadowLog.getLogsForTag(Tracker.TAG).first().msg)
    }

    @Test
    fun splitHomeSendsTheExperimentsPageSizeOnlyForAnAllowedSite() {
        config.putBoolean("should_show_split_home", true)
        // Split home needs both the boolean flag and the experiment entry. initialPageSize 12.4 is
        // expected to go out as the whole number 12. The site's wlsId 1 is among the
        // comma-separated allowedSiteIds "1,3,", despite the trailing comma.
        config.putString("experiments", """{"should_show_split_home":{"value":true,"initialPageSize":12.4,"allowedSiteIds":"1,3,"}}""")
        server.enqueue(MockResponse().setBody("""{"data":null}"""))
        server.start()
        System.setProperty(HomeQueries.ENDPOINT_SETTING, server.url("/graphql").toString())

        // Subscribing sends the query. Both handlers are empty because only the outgoing body
        // matters, and the data:null answer is ignored.
        prefetch.upcomingMatchesQuery().subscribe({}, {})

        val body = server.takeRequest(10, TimeUnit.SECONDS)!!.body.readUtf8()
        assertTrue(body, body.contains("\"pageSize\":12"))
    }

    @Test
    fun aPendingOnboardingAsksForTheOnboardingBannerEvenWhileOnboardingIsDisabled() {
        config.putBoolean("disable_onboarding", true)
        // Onboarding is still pending in the preferences, and the test expects that to outweigh
        // disable_onboarding for the offers request.
        dataProvider.device.database.preferences.putBoolean("shouldShowOnboarding", true)
        server.enqueue(MockResponse().setBody("""{"data":null}"""))
        server.start()
        System.setProperty(HomeQueries.ENDPOINT_SETTING, server.url("/graphql").toString())

        HomeSectionLoader(AppFeature(dataProvider, services), prefetch).fetchOffers()

        val body = server.takeRequest(10, TimeUnit.SECONDS)!!.body.readUtf8()
        assertTrue(body, body.contains("\"types\":[\"ONBOARDING_BANNER\"]"))
    }

    @Test
    fun aChangedFlagAfterTheQueryWasBuiltIsReported() {
        config.putString("experiments", """{"home_personalisation_variant":{"value":"A"}}""")
        // Building the query without subscribing sends nothing, which is why this test starts no
        // server.
        prefetch.upcomingMatchesQuery()
        assertFalse(prefetch.hasChanges())

        config.putString("experiments", """{"home_personalisation_variant":{"value":"B"}}""")
        // Only the experiment variant changed after the query was built, and hasChanges is
        // expected to detect it.
        assertTrue(prefetch.hasChanges())
    }
}
