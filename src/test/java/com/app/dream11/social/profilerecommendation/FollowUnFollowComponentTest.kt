/*
 * Checks the follow button component against a fake social feature that records each
 * updateConnection call and answers with the status held in answer. showComponent installs a
 * synchronous io scheduler, registers the fake with a chat feature that returns null for every
 * call, and hosts the component in a BaseActivity. showData then binds a profile with guid-9 in a
 * given status and returns the button's binding. Following is sent on a single tap, while
 * unfollowing waits for the ConfirmationDialog's positive button.
 */
package com.app.dream11.social.profilerecommendation

import android.os.Looper
import com.app.dream11.dream11.BaseActivity
import app.ActionResult
import com.app.dream11.R
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.model.NewEvents
import com.app.dream11.social.SocialHelper.ConnectionStatus
import common.ChatInjector
import databinding.ComponentFollowButtonBinding
import androidx.databinding.DataBindingUtil
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import o.ConfirmationDialog
import o.FollowUnFollowInputData
import o.SocialConnectionData
import o.TestSocialFeature
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class FollowUnFollowComponentTest {
    private val asked = mutableListOf<Pair<ConnectionStatus, String>>()
    /**
     * The status the fake returns; a test sets it before tapping to choose how the button ends up.
     */
    private var answer = MyConnectionStatus.FOLLOWING
    private val feature = object : TestSocialFeature() {
        override fun updateConnection(connectionStatus: ConnectionStatus, guuid: String): Single<ActionResult> {
            asked.add(connectionStatus to guuid)
            return Single.just(ActionResult().apply { status = answer })
        }
    }
    private lateinit var component: FollowUnFollowComponent

    @Before
    fun showComponent() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val chatFeature = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IChatFeature::class.java)) { _, _, _ -> null } as IChatFeature
        ChatInjector.init(chatFeature, feature)
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        component = FollowUnFollowComponent(activity)
        activity.setContentView(component)
        idle()
    }

    @After
    fun resetRx() = RxJavaPlugins.reset()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun showData(status: ConnectionStatus): ComponentFollowButtonBinding {
        component.setData(FollowUnFollowInputData(SocialConnectionData(status, "guid-9"), "Team9", "profile", 1, 9, null, true, null))
        idle()
        return DataBindingUtil.getBinding(component.getChildAt(0))!!
    }

    /**
     * Flushes pending bindings before reading, since the text is set by data binding and can lag
     * behind the model.
     */
    private fun ComponentFollowButtonBinding.shownText(): String {
        executePendingBindings()
        return statusText.text.toString()
    }

    @Test
    fun tappingFollowFollowsTheUserAndShowsFollowing() {
        val binding = showData(ConnectionStatus.NOT_CONNECTED)
        assertEquals("FOLLOW", binding.shownText())

        binding.statusText.performClick()
        idle()

        // The call carries the status the button was in, not the target: following sends
        // NOT_CONNECTED, and unfollowing sends FOLLOWING.
        assertEquals(listOf(ConnectionStatus.NOT_CONNECTED to "guid-9"), asked)
        assertEquals("FOLLOWING", binding.shownText())
    }

    @Test
    fun unfollowIsSentOnlyOnceTheUserConfirmsIt() {
        answer = MyConnectionStatus.NOT_CONNECTED
        val binding = showData(ConnectionStatus.FOLLOWING)

        binding.statusText.performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as ConfirmationDialog
        // Nothing is sent while the dialog is only showing.
        assertEquals(listOf<Any>(), asked)
        dialog.findViewById<android.view.View>(R.id.positiveButton)!!.performClick()
        idle()

        assertEquals(listOf(ConnectionStatus.FOLLOWING to "guid-9"), asked)
        assertEquals("FOLLOW", binding.shownText())
        // The confirm tap records exactly one event, with the positive button's label under
        // selection.
        assertEquals("Yes, Unfollow", (feature.events.single() as NewEvents).propertiesMap["selection"])
    }
}
