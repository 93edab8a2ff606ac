package app

import com.app.dream11.dream11.DreamApplication
import com.facebook.soloader.SoLoader
import o.BuildConfig
import o.MobitoClient
import o.TestBuildExperimentService
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = DreamApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SendbirdMockStoreTest {
    private val server = MockWebServer()

    @After
    fun tearDown() {
        BuildConfig.isAutomatorBuild = false
        SendbirdMockStore.setMockData(null)
        System.clearProperty(TestBuildExperimentService.ENDPOINT_SETTING)
        server.shutdown()
    }

    /** Starts an automator build against a mock server that answers the chat mocks with [chatMocks]. */
    private fun startAutomatorBuild(chatMocks: MockResponse) {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                if (request.path!!.startsWith("/sendbird?deviceId=")) chatMocks else MockResponse().setBody("{}")
        }
        server.start()
        System.setProperty(TestBuildExperimentService.ENDPOINT_SETTING, server.url("/").toString())
        BuildConfig.isAutomatorBuild = true
        SoLoader.setInTestMode()
        RuntimeEnvironment.getApplication()
    }

    @Test
    fun anAutomatorBuildsChatServesTheDevicesCannedChatData() {
        startAutomatorBuild(MockResponse().setBody("""{"dm_channel_info":{"channel_url":"dm-1"},"chat_list":[]}"""))
        val deadline = System.currentTimeMillis() + 10_000
        while (MobitoClient.get("dm_channel_info") == null) {
            assertTrue(System.currentTimeMillis() < deadline)
            Thread.sleep(20)
        }
        assertTrue(MobitoClient.getObject("dm_channel_info").toString().contains("dm-1"))
        assertTrue(MobitoClient.getArray("chat_list").size() == 0)
    }

    @Test(expected = NoSuchElementException::class)
    fun aFailedMockAnswerLeavesNoChatData() {
        startAutomatorBuild(MockResponse().setResponseCode(500))
        var sendbirdRequests = 0
        while (sendbirdRequests == 0) {
            if (server.takeRequest(10, TimeUnit.SECONDS)!!.path!!.startsWith("/sendbird")) sendbirdRequests++
        }
        Thread.sleep(200)
        assertNull(MobitoClient.get("dm_channel_info"))
        MobitoClient.getArray("chat_list")
    }
}
