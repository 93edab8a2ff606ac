/*
 * Tests BlockUserBottomSheet by calling its view model's onBlockClick directly. The sheet gets a
 * flow state for user 42 and is shown in a FragmentActivity. The TestSocialFeature given to
 * ChatInjector records the arguments of each blockUser call and returns a fixed Single. RxJava's
 * IO scheduler is swapped for trampoline so that Single completes on the calling thread, and
 * idling the main looper delivers the results. Every callback call is appended to results in
 * arrival order, so the assertions also check call order. resetRx undoes the scheduler swap after
 * each test.
 */
package com.app.dream11.social.blockuser

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.ConnectionError
import app.ConnectionStatusListener
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.core.service.graphql.api.privacyscreen.BlockMutation
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.social.blockuser.ui.BlockUserBottomSheet
import com.app.dream11.social.blockuser.ui.BlockUserBottomSheetFlowState
import common.ChatInjector
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import o.BlockUserViewModel
import o.ErrorFeatureResponse
import o.TestSocialFeature
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class BlockUserBottomSheetTest {
    /**
     * JUnit makes a new instance for each test, so this list only ever holds that test's
     * callbacks.
     */
    private val results = mutableListOf<Any?>()
    /**
     * Each of the three listener methods appends its argument to the same list, so statuses,
     * errors and messages can be compared in one ordered list.
     */
    private val callback = object : ConnectionStatusListener {
        override fun onConnectionStatusUpdate(status: MyConnectionStatus?) { results.add(status) }
        override fun onError(error: ConnectionError?) { results.add(error) }
        override fun onSuccess(message: String?) { results.add(message) }
    }

    /**
     * Restores RxJava's default hooks so the trampoline swap can't leak into later tests.
     */
    @After
    fun resetRx() = RxJavaPlugins.reset()

    private fun showSheet(feature: TestSocialFeature): BlockUserBottomSheet {
        // Work scheduled on Schedulers.io() now runs at once on the calling thread, so one looper
        // idle after the click is enough to see the outcome.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // A dynamic proxy for IChatFeature whose every method returns null; it only fills the chat
        // slot of ChatInjector.init.
        val chatFeature = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IChatFeature::class.java)) { _, _, _ -> null } as IChatFeature
        // Both features are handed to ChatInjector before the sheet is created and shown.
        ChatInjector.init(chatFeature, feature)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Flow state: user id 42, guid "guid-42", team name "Team42". The tests expect teamName
        // "Team42" and a blockUser(42, "guid-42") call.
        val sheet = BlockUserBottomSheet(callback).apply { flowState = BlockUserBottomSheetFlowState(42, "guid-42", "Team42", "chat") }
        sheet.show(activity.supportFragmentManager, "block_user")
        shadowOf(Looper.getMainLooper()).idle()
        return sheet
    }

    @Test
    fun blockingReportsTheNewStatusAndClosesTheSheet() {
        val asked = mutableListOf<Pair<Int, String?>>()
        val sheet = showSheet(object : TestSocialFeature() {
            override fun blockUser(userId: Int, userGuid: String?): Single<BlockMutation.Data> {
                asked.add(userId to userGuid)
                return Single.just(BlockMutation.Data(BlockMutation.BlockV2(message = "Blocked", status = MyConnectionStatus.BLOCK)))
            }
        })
        // The view model is reached through the sheet's presenter; the cast fails if pageVM is of
        // another type.
        val vm = sheet.mPresenter.pageVM as BlockUserViewModel
        assertEquals("Team42", vm.teamName)

        vm.onBlockClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(42 to "guid-42"), asked)
        // Status BLOCK arrives before the message "Blocked", so onConnectionStatusUpdate is called
        // before onSuccess.
        assertEquals(listOf<Any?>(MyConnectionStatus.BLOCK, "Blocked"), results)
        // isAdded false means the sheet dismissed itself after reporting.
        assertFalse(sheet.isAdded)
    }

    @Test
    fun aFailedBlockReportsTheMappedErrorAndClosesTheSheet() {
        val sheet = showSheet(object : TestSocialFeature() {
            override fun blockUser(userId: Int, userGuid: String?): Single<BlockMutation.Data> =
                Single.error(IllegalStateException("offline"))
        })

        (sheet.mPresenter.pageVM as BlockUserViewModel).onBlockClick()
        shadowOf(Looper.getMainLooper()).idle()

        // single() also checks there is exactly one entry, so on failure neither a status nor a
        // success message is reported; the one entry is an ErrorFeatureResponse.
        assertTrue(results.single() is ErrorFeatureResponse)
        assertFalse(sheet.isAdded)
    }

    @Test
    fun theSheetRecreatedWithItsActivityStillBlocksItsUser() {
        // The setup is written out here rather than using showSheet, because the test needs the
        // ActivityController to recreate the activity.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val asked = mutableListOf<Pair<Int, String?>>()
        val chatFeature = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IChatFeature::class.java)) { _, _, _ -> null } as IChatFeature
        ChatInjector.init(chatFeature, object : TestSocialFeature() {
            override fun blockUser(userId: Int, userGuid: String?): Single<BlockMutation.Data> {
                asked.add(userId to userGuid)
                return Single.just(BlockMutation.Data(BlockMutation.BlockV2(message = "Blocked", status = MyConnectionStatus.BLOCK)))
            }
        })
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        BlockUserBottomSheet(callback).apply { flowState = BlockUserBottomSheetFlowState(42, "guid-42", "Team42", "chat") }
            .show(controller.get().supportFragmentManager, "block_user")
        shadowOf(Looper.getMainLooper()).idle()

        // a rotation: the system saves the sheet and builds it anew in the new activity
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // The lookup by tag returns the instance the fragment manager rebuilt, not the one built
        // at the start. The later assertion on asked checks that its flow state (42, "guid-42")
        // reached this new instance.
        val sheet = controller.get().supportFragmentManager.findFragmentByTag("block_user") as BlockUserBottomSheet
        (sheet.mPresenter.pageVM as BlockUserViewModel).onBlockClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(42 to "guid-42"), asked)
        // The rebuilt sheet also dismisses itself after blocking.
        assertFalse(sheet.isAdded)
    }
}
