/*
 * Starts the app lazily against a MockWebServer that answers the app-init request, and checks
 * which update offer VersionCheck sends to JavaScript. The answers are built from the installed
 * version code, so the tests hold for any build. App extends ConfiguredApplication and returns a
 * single recording JsEvents as its React context, so the test reads what VersionCheck sent. The
 * second test also swaps the dispatcher and reruns the check, to see a malformed answer logged and
 * nothing sent.
 */
package common

import com.app.dream11.react.JsEvents
import com.app.dream11.react.ShadowReactBridge
import com.facebook.react.bridge.ReactContext
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@Config(application = VersionCheckTest.App::class, shadows = [ShadowReactBridge::class], instrumentedPackages = ["com.facebook.react.bridge"])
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
            // The installed version code is read when the request arrives, from the same device
            // initializer the app uses.
            override fun dispatch(request: RecordedRequest) =
                MockResponse().setBody(answer(DeviceInitializer.initialize(RuntimeEnvironment.getApplication()).appVersionCode))
        }
        server.start()
        System.setProperty(VersionCheck.ENDPOINT_SETTING, server.url("/init").toString())
        // Sets the server up first and only then creates the app, whose startup runs the version
        // check.
        ConfiguredApplication.start(emptyMap())
    }

    @Test
    fun aNewerRecommendedVersionIsOfferedToJavaScriptAsDismissible() {
        // Recommended is installed + 1 and the minimum is installed, so the installed build is
        // still supported and the offer is dismissible. For example, with installed 100,
        // recommended is 101 and the minimum is 100.
        start { installed ->
            """{"appUrl":"https://apk","versionUpdateModel":{"recommendedVersion":${installed + 1},
               "minimumSupportedVersion":$installed,"upgradeMessageTitle":"Update","upgradeDescription":"New build"}}"""
        }
        val offer = App.js.next(VersionCheck.EVENT)
        assertEquals("Update", offer.getString("title"))
        assertEquals("New build", offer.getString("message"))
        assertEquals("https://apk", offer.getString("appUrl"))
        // source names what triggered the check; this offer came from app start.
        assertEquals("appStart", offer.getString("source"))
        assertEquals(true, offer.getBoolean("dismissible"))
    }

    @Test
    fun anOverriddenVersionIsForcedAndAMalformedAnswerOffersNothing() {
        // Recommended equals installed, yet installed is listed in forceUpdateVersions, so the
        // offer is forced and not dismissible.
        start { installed -> """{"versionUpdateModel":{"recommendedVersion":$installed,"forceUpdateVersions":[$installed]}}""" }
        assertEquals(false, App.js.next(VersionCheck.EVENT).getBoolean("dismissible"))

        server.dispatcher = object : Dispatcher() {
            // Truncated JSON, which cannot be parsed.
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody("""{"versionUpdateModel":[""")
        }
        ShadowLog.clear()
        // Runs the check again outside app start, against the new dispatcher.
        VersionCheck.start()
        ConfiguredApplication.awaitLog(VersionCheck.TAG) { it == "no update config in the app init answer" }
        // next has already taken the forced offer, so no new event is expected from the malformed
        // answer.
        assertEquals(false, App.js.sent(VersionCheck.EVENT))
    }

    /** The app, with a React context that records the events sent to JavaScript. */
    class App : ConfiguredApplication() {
        override fun getReactContext(): ReactContext = js

        companion object {
            /**
             * Lazy and kept in the companion, so the app and the test share one recorder.
             */
            val js by lazy { JsEvents(RuntimeEnvironment.getApplication()) }
        }
    }
}
