/*
 * Starts the application as an automator build pointed at a MockWebServer, then checks that
 * fetched experiments override the client's values and that chat data reaches MobitoClient.
 * startAutomatorBuild must run before anything else calls getApplication(), because the
 * application is created lazily and picks up the endpoint property and
 * BuildConfig.isAutomatorBuild as it starts. tearDown resets that static flag, the experiment
 * overrides, the chat mock data and the property, so no state carries into the next test.
 */
package o

import app.SendbirdMockStore
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.dream11.DreamApplication
import com.facebook.soloader.SoLoader
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import sdk.ExperimentOverrides
import java.util.concurrent.TimeUnit

/** An automator build's start loads the device's canned experiments and chat data from the mock server (MobitoApi). */
@RunWith(RobolectricTestRunner::class)
@Config(application = DreamApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TestBuildMocksTest {
    /**
     * JUnit makes one instance per test, so each test gets its own server, and tearDown shuts it
     * down.
     */
    private val server = MockWebServer()

    @After
    fun tearDown() {
        BuildConfig.isAutomatorBuild = false
        ExperimentOverrides.setOverrides(emptyMap())
        SendbirdMockStore.setMockData(null)
        System.clearProperty(TestBuildExperimentService.ENDPOINT_SETTING)
        server.shutdown()
    }

    /** Starts an automator build and waits until both mocks were asked for. */
    private fun startAutomatorBuild(experiments: MockResponse, chat: MockResponse) {
        // Requests are told apart only by path: /sendbird?deviceId=... gets the chat response, and
        // every other path gets the experiments response.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                if (request.path!!.startsWith("/sendbird?deviceId=")) chat else experiments
        }
        server.start()
        // Set before getApplication() below, which starts the application that reads this
        // endpoint.
        System.setProperty(TestBuildExperimentService.ENDPOINT_SETTING, server.url("/").toString())
        BuildConfig.isAutomatorBuild = true
        SoLoader.setInTestMode()
        RuntimeEnvironment.getApplication()
        // Waits up to 10 seconds for each of two requests; takeRequest returns null on timeout, so
        // the !! fails the test. Query strings are cut off, and comparing as sets accepts either
        // order.
        val paths = List(2) { server.takeRequest(10, TimeUnit.SECONDS)!!.path!!.substringBefore('?') }
        assertEquals(setOf("/mock/getDRSExperimentMocks", "/sendbird"), paths.toSet())
    }

    private fun domainMonitoring() =
        ServiceFactory.getInstance().getCoreServices().experimentModule.client.getBooleanVariable("should_enable_domain_monitoring", "show", false)

    @Test
    fun theCannedExperimentsWinOverTheFetchedOnesAndTheChatServesTheCannedData() {
        startAutomatorBuild(
            MockResponse().setBody("""{"experiments":{"should_enable_domain_monitoring":{"show":true}}}"""),
            MockResponse().setBody("""{"dm_channel_info":{"channel_url":"dm-1"},"chat_list":[]}"""))
        // Overrides and chat data arrive asynchronously, so the test polls every 20 ms and fails
        // once 10 seconds have passed.
        val deadline = System.currentTimeMillis() + 10_000
        while (!domainMonitoring() || MobitoClient.get("dm_channel_info") == null) {
            assertTrue(System.currentTimeMillis() < deadline)
            Thread.sleep(20)
        }
        assertTrue(MobitoClient.getObject("dm_channel_info").toString().contains("dm-1"))
        // The canned chat_list is an empty array, hence size 0.
        assertEquals(0, MobitoClient.getArray("chat_list").size())
    }

    /**
     * The expected exception must come from the final getArray call; if an earlier assertion fails
     * first, it throws AssertionError and the test fails.
     */
    @Test(expected = NoSuchElementException::class)
    fun failedMockAnswersOverrideNothingAndLeaveNoChatData() {
        startAutomatorBuild(MockResponse().setResponseCode(500), MockResponse().setResponseCode(500))
        // Nothing arrives to poll for after two 500 answers, so a fixed wait gives any late
        // handling time before the checks.
        Thread.sleep(200)
        assertFalse(domainMonitoring())
        assertNull(MobitoClient.get("dm_channel_info"))
        MobitoClient.getArray("chat_list")
    }
}
