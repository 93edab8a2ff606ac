package o

import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.dream11.DreamApplication
import com.facebook.soloader.SoLoader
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
import sdk.ExperimentOverrides
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = DreamApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TestBuildExperimentsTest {
    private val server = MockWebServer()

    @After
    fun tearDown() {
        BuildConfig.isAutomatorBuild = false
        ExperimentOverrides.setOverrides(emptyMap())
        System.clearProperty(TestBuildExperimentService.ENDPOINT_SETTING)
        server.shutdown()
    }

    private fun startAutomatorBuild(mocks: MockResponse) {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                if (request.path!!.startsWith("/mock/getDRSExperimentMocks?deviceId=")) mocks else MockResponse().setBody("{}")
        }
        server.start()
        System.setProperty(TestBuildExperimentService.ENDPOINT_SETTING, server.url("/").toString())
        BuildConfig.isAutomatorBuild = true
        SoLoader.setInTestMode()
        RuntimeEnvironment.getApplication()
        while (!server.takeRequest(10, TimeUnit.SECONDS)!!.path!!.startsWith("/mock/getDRSExperimentMocks")) {
        }
    }

    private fun domainMonitoring() =
        ServiceFactory.getInstance().getCoreServices().experimentModule.client.getBooleanVariable("should_enable_domain_monitoring", "show", false)

    @Test
    fun anAutomatorBuildsCannedExperimentsWinOverTheFetchedOnes() {
        startAutomatorBuild(MockResponse().setBody("""{"experiments":{"should_enable_domain_monitoring":{"show":true}}}"""))
        val deadline = System.currentTimeMillis() + 10_000
        while (!domainMonitoring()) {
            assertTrue(System.currentTimeMillis() < deadline)
            Thread.sleep(20)
        }
    }

    @Test
    fun aFailedMockAnswerOverridesNothing() {
        startAutomatorBuild(MockResponse().setResponseCode(500))
        Thread.sleep(200)
        assertFalse(domainMonitoring())
    }
}
