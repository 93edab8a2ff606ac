/*
 * Feeds an install's attribution data straight into the conversion listener that
 * AttributionManager exposes, then checks what the app did with it. It looks for two kinds of
 * result: the deep link stored in PreferenceStore under AttributionDeepLinkStore.KEY, and the
 * analytics events logged under the "AnalyticsTracker" tag. The test does not assume the events
 * are logged by the time the call returns, so it waits for the AppInstallSource event before
 * asserting anything.
 */
package core

import o.AttributionManager
import o.PreferenceStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** The app's start observes AppsFlyer's attribution; AppsFlyer hands it to the listener registered with it (L7). */
@RunWith(RobolectricTestRunner::class)
class AppsFlyerAttributionHandlerTest {

    /**
     * Collects every message Robolectric's ShadowLog captured under the analytics tag, in log
     * order. Each event line begins with "Events: " followed by the event name.
     */
    private fun events() = ShadowLog.getLogsForTag("AnalyticsTracker").map { it.msg }

    @Test
    fun anInstallsAttributionKeepsItsLinkAndIsTracked() {
        AttributionManager.getConversionListener().onConversionDataSuccess(mapOf(
            "media_source" to "ads_network", "campaign" to "spring", "af_dp" to "https://www.fantasyapp.example/mycontests",
            "is_first_launch" to true))

        // Polls every 20 ms, for up to five seconds. On timeout the loop just ends, and the
        // assertions below then fail with whatever is missing.
        val deadline = System.currentTimeMillis() + 5000
        while (events().none { it.startsWith("Events: AppInstallSource") } && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
        assertEquals("https://www.fantasyapp.example/mycontests",
            PreferenceStore.getInstance().getString(AttributionDeepLinkStore.KEY, ""))
        // single() fails if the postback event was logged zero times or more than once, so one
        // conversion must produce exactly one postback.
        val postback = events().single { it.startsWith("Events: Appsflyer Postback Call") }
        assertTrue(postback, postback.contains("media_source=ads_network") && postback.contains("destinations=IN_HOUSE"))
        assertTrue(events().any { it.startsWith("Events: DeepLinkOpened") && it.contains("isFromAttribution=true") })
        val installSource = events().single { it.startsWith("Events: AppInstallSource") }
        assertTrue(installSource, installSource.contains("install_source=ads_network") && installSource.contains("install_campaign=spring"))
    }
}
