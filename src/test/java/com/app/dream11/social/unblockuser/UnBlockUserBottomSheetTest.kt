/*
 * Tests UnBlockUserBottomSheet by calling onUnblockAndFollowClick on its view model. A
 * TestSocialFeature records each guid passed to unblockAndFollowUser and returns a result with
 * status FOLLOWING. RxJava's IO scheduler is swapped for trampoline so the Single finishes on the
 * calling thread, and the main looper is idled to deliver the outcome. The first test checks the
 * feature call, the callbacks in order and the dismissal. The second recreates the activity and
 * checks that the rebuilt sheet still targets the same guid.
 */
package com.app.dream11.social.unblockuser

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.ActionResult
import app.ConnectionError
import app.ConnectionStatusListener
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.social.unblockuser.ui.UnBlockUserBottomSheet
import com.app.dream11.social.unblockuser.ui.UnBlockUserBottomSheetFlowState
import common.ChatInjector
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import o.TestSocialFeature
import o.UnblockUserModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class UnBlockUserBottomSheetTest {

    /**
     * Restores RxJava's default hooks after each test so the trampoline swap doesn't carry over.
     */
    @After
    fun resetRx() = RxJavaPlugins.reset()

    @Test
    fun unblockAndFollowReportsTheNewStatusAndClosesTheSheet() {
        // Schedulers.io() work runs at once on the calling thread, so one idle after the click
        // delivers the result.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val asked = mutableListOf<String>()
        val feature = object : TestSocialFeature() {
            override fun unblockAndFollowUser(guid: String): Single<ActionResult> {
                asked.add(guid)
                // The result carries status FOLLOWING and a null message; the assertion below
                // checks how the null reaches the callback.
                return Single.just(ActionResult().apply { status = MyConnectionStatus.FOLLOWING; message = null })
            }
        }
        val chatFeature = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IChatFeature::class.java)) { _, _, _ -> null } as IChatFeature
        ChatInjector.init(chatFeature, feature)
        val results = mutableListOf<Any?>()
        // Appends every status, error and message in arrival order, so the assertion checks order
        // as well as values.
        val callback = object : ConnectionStatusListener {
            override fun onConnectionStatusUpdate(status: MyConnectionStatus?) { results.add(status) }
            override fun onError(error: ConnectionError?) { results.add(error) }
            override fun onSuccess(message: String?) { results.add(message) }
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Only the guid "guid-7" reaches unblockAndFollowUser; the id 7 and the name are not
        // checked here.
        val sheet = UnBlockUserBottomSheet(callback).apply { flowState = UnBlockUserBottomSheetFlowState(7, "guid-7", "Team7", "profile") }
        sheet.show(activity.supportFragmentManager, "unblock_user")
        shadowOf(Looper.getMainLooper()).idle()

        (sheet.mPresenter.pageVM as UnblockUserModel).onUnblockAndFollowClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The feature was called once, with the guid from the flow state.
        assertEquals(listOf("guid-7"), asked)
        // a missing message is passed on as an empty one
        assertEquals(listOf<Any?>(MyConnectionStatus.FOLLOWING, ""), results)
        assertFalse(sheet.isAdded)
    }

    @Test
    fun theSheetRecreatedWithItsActivityStillUnblocksItsUser() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val asked = mutableListOf<String>()
        val feature = object : TestSocialFeature() {
            override fun unblockAndFollowUser(guid: String): Single<ActionResult> {
                asked.add(guid)
                return Single.just(ActionResult().apply { status = MyConnectionStatus.FOLLOWING })
            }
        }
        val chatFeature = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IChatFeature::class.java)) { _, _, _ -> null } as IChatFeature
        ChatInjector.init(chatFeature, feature)
        // A proxy listener whose methods all do nothing, since this test only checks the feature
        // call and the dismissal.
        val callback = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ConnectionStatusListener::class.java)) { _, _, _ -> null } as ConnectionStatusListener
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        UnBlockUserBottomSheet(callback).apply { flowState = UnBlockUserBottomSheetFlowState(7, "guid-7", "Team7", "profile") }
            .show(controller.get().supportFragmentManager, "unblock_user")
        shadowOf(Looper.getMainLooper()).idle()

        // a rotation: the system saves the sheet and builds it anew in the new activity
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // The tag lookup returns the sheet the fragment manager rebuilt after recreation, not the
        // instance shown before it.
        val sheet = controller.get().supportFragmentManager.findFragmentByTag("unblock_user") as UnBlockUserBottomSheet
        (sheet.mPresenter.pageVM as UnblockUserModel).onUnblockAndFollowClick()
        shadowOf(Looper.getMainLooper()).idle()

        // "guid-7" reaching the feature shows that the flow state survived recreation.
        assertEquals(listOf("guid-7"), asked)
        // The rebuilt sheet dismisses itself after the unblock.
        assertFalse(sheet.isAdded)
    }
}
