/*
 * Checks that the attribution module reports the UTM values of the link that opened the home
 * screen, and that it forwards a tracked event to the analytics logger. The home activity is
 * launched with the link, and the main looper is idled before the module is created and asked.
 * Values are collected through promises in call order, and the event is checked in the log.
 */
package com.app.dream11.react

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.DataHolderFactory
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import o.ReactPackageList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** JavaScript's "D11AttributionModule" from the app's package list (B7). */
@RunWith(RobolectricTestRunner::class)
class D11ReactNativeAttributionModuleImplTest {

    @After
    fun resetRx() = RxJavaPlugins.reset()

    private fun module(): ReactContextBaseJavaModule =
        ReactPackageList(ReactPackageList.APP_MODULES, ReactPackageList.APP_VIEW_MANAGERS)
            .createNativeModules(ReactApplicationContext(RuntimeEnvironment.getApplication()))
            .single { it.name == "D11AttributionModule" } as ReactContextBaseJavaModule

    @Test
    fun givesTheUtmValuesOfTheLinkThatOpenedTheAppAndTracksAnEvent() {
        // The trampoline scheduler runs io work at once on the calling thread, so each promise has
        // resolved by the time its call returns.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val prefs = DataHolderFactory.getInstance().provider.device.database.preferences
        prefs.putString("access_token", "token-7")
        prefs.putString("session_id", "session-7")
        Robolectric.buildActivity(ReactHomeActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("https://www.fantasyapp.example/mycontests?utm_source=mail&utm_campaign=spring")))
            .setup()
        // Runs the work the launch posted to the main looper before the module is queried.
        shadowOf(Looper.getMainLooper()).idle()
        val attribution = module() as D11ReactNativeAttributionModuleImpl
        val resolved = ArrayList<Any?>()

        // Each promise appends its first resolved argument, so resolved keeps the order of the
        // calls.
        attribution.utmSource(PromiseImpl({ resolved.add(it[0]) }, null))
        attribution.utmCampaign(PromiseImpl({ resolved.add(it[0]) }, null))
        attribution.utmRetarget(PromiseImpl({ resolved.add(it[0]) }, null))
        attribution.trackEvent("ContestJoined", JavaOnlyMap.of("amount", 49), JavaOnlyArray.of("d11Analytics"))

        // For this link, utmRetarget resolves to the same value as utm_campaign.
        assertEquals(listOf("mail", "spring", "spring"), resolved)
        // The tracked event is seen through the last log line under the AnalyticsTracker tag,
        // where the d11Analytics destination appears as IN_HOUSE.
        val event = ShadowLog.getLogsForTag("AnalyticsTracker").last().msg
        assertTrue(event, event.startsWith("Events: ContestJoined") && event.contains("amount=49")
            && event.contains("destinations=IN_HOUSE"))
    }
}
