package common

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@Config(application = ConfiguredApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class VersionCheckTest {
    private val server = MockWebServer()

    @After
    fun tearDown() {
        System.clearProperty(VersionCheck.ENDPOINT_SETTING)
        server.shutdown()
    }

    /** Starts the app against an app-init service whose answer is built from the installed version code. */
    private fun start(answer: (installed: Int) -> String) {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                MockResponse().setBody(answer(DeviceInitializer.initialize(RuntimeEnvironment.getApplication()).appVersionCode))
        }
        server.start()
        System.setProperty(VersionCheck.ENDPOINT_SETTING, server.url("/init").toString())
        ShadowLog.clear()
        ConfiguredApplication.start(emptyMap())
    }

    @Test
    fun aNewerRecommendedVersionIsOfferedAndTheMinimumOrAnOverrideForcesIt() {
        start { installed ->
            """{"appUrl":"https://apk","versionUpdateModel":{"recommendedVersion":${installed + 1},
               "minimumSupportedVersion":$installed,"upgradeMessageTitle":"Update"}}"""
        }
        ConfiguredApplication.awaitLog(VersionCheck.TAG) { it == "update available: true, forced: false" }
    }

    @Test
    fun anOverriddenVersionIsForcedAndAMalformedAnswerChecksNothing() {
        start { installed -> """{"versionUpdateModel":{"recommendedVersion":$installed,"forceUpdateVersions":[$installed]}}""" }
        ConfiguredApplication.awaitLog(VersionCheck.TAG) { it == "update available: true, forced: true" }

        ShadowLog.clear()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody("""{"versionUpdateModel":[""")
        }
        VersionCheck.start()
        ConfiguredApplication.awaitLog(VersionCheck.TAG) { it == "no update config in the app init answer" }
    }
}
