/*
 * Checks that the pending-request band shows the number of waiting message requests from the
 * social feature, and that tapping it opens the request centre. A fake social feature answers the
 * count query with 3 on a synchronous io scheduler, and the band is hosted in a BaseActivity. Its
 * data binding is read directly to assert the shown text and visibility. The click is verified
 * through the flow state serialized into the next started activity's intent.
 */
package com.app.dream11.social.pendingrequest

import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.core.service.graphql.api.Social.chat.MessageRequestCountQuery
import com.app.dream11.dream11.BaseActivity
import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates
import common.ChatInjector
import databinding.PendingRequestCountBinding
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import o.PendingRequestInputData
import o.TestSocialFeature
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class PendingRequestBarComponentTest {

    @After
    fun resetRx() = RxJavaPlugins.reset()

    @Test
    fun theBandShowsTheWaitingRequestsAndOpensTheRequestCentre() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val chatFeature = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IChatFeature::class.java)) { _, _, _ -> null } as IChatFeature
        ChatInjector.init(chatFeature, object : TestSocialFeature() {
            override fun fetchMessageRequestCount() = Single.just(MessageRequestCountQuery.Data(3))
        })
        val controller = Robolectric.buildActivity(BaseActivity::class.java).setup()
        val band = PendingRequestBarComponent(controller.get())
        controller.get().setContentView(band)
        shadowOf(Looper.getMainLooper()).idle()

        // The source given here is what the opened flow state must carry under "source" at the
        // end.
        band.setData(PendingRequestInputData("chat_list", RequestComponentType.REQUEST_BAND, null))
        shadowOf(Looper.getMainLooper()).idle()
        val binding = DataBindingUtil.getBinding<PendingRequestCountBinding>(band.getChildAt(0))!!
        // Flushes pending binding changes so the text and visibility reflect the fetched count of
        // 3.
        binding.executePendingBindings()
        assertEquals("3", binding.requestCount.text.toString())
        assertEquals(View.VISIBLE, binding.root.visibility)

        binding.root.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The started intent holds the flow state as a Serializable under BaseActivity.FLOW_STATE,
        // so it is cast back to FlowState.
        val opened = shadowOf(controller.get()).nextStartedActivity.getSerializableExtra(BaseActivity.FLOW_STATE) as FlowState
        assertEquals(FlowStates.REQUEST_CENTER_RN, opened.flowState)
        assertEquals("chat_list", opened.getString("source"))
    }
}
