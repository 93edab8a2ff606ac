package com.app.dream11.social.pendingrequest

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.app.dream11.R
import com.app.dream11.chat.sendbird.FakeChatExtractor
import com.app.dream11.core.service.SocialApi
import com.app.dream11.dream11.ReactHomeActivity
import com.sendbird.android.InMemoryChatService
import com.sendbird.android.channel.Role
import com.sendbird.android.user.MemberState
import common.ChatInjector
import databinding.AdapterPendingRequestCarousalBinding
import o.AppSession
import o.ConfirmationDialog
import o.PendingRequestInputData
import o.PendingRequestPresenter
import o.ReactRootStandIn
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The carousel lists the chats the user is invited to and accepts one through the social service. */
@RunWith(RobolectricTestRunner::class)
class PendingRequestCarousalComponentTest {
    private val server = MockWebServer()
    private val accepted = LinkedBlockingQueue<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = request.body.readUtf8()
                if (body.contains("AcceptMessageRequest")) {
                    accepted.add(body)
                    return MockResponse().setBody("""{"data":{"acceptMessageRequestV2":true}}""")
                }
                return MockResponse().setBody("""{"data":{"messageRequestCount":2}}""")
            }
        }
        server.start()
        System.setProperty(SocialApi.ENDPOINT_SETTING, server.url("/graphql").toString())
        newSession()
    }

    @After
    fun tearDown() {
        System.clearProperty(SocialApi.ENDPOINT_SETTING)
        server.shutdown()
        newSession()
    }

    /** The session's presenter is made anew on the features that this test's app start handed over. */
    private fun newSession() {
        val field = AppSession::class.java.getDeclaredField("pendingRequestPresenter\$delegate")
        field.isAccessible = true
        field.set(AppSession.getInstance(), lazy {
            PendingRequestPresenter(ChatInjector.getComponent().getSocialFeature(), ChatInjector.getComponent().getChatFeature())
        })
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theCarouselListsTwoRequestsAndAcceptingOneOpensItsChat() {
        InMemoryChatService.reset()
        FakeChatExtractor.connectAs("me")
        val invites = listOf("dm-1" to "riya", "dm-2" to "arjun")
        for ((url, other) in invites) {
            InMemoryChatService.createChannel(url, "DM", "", mapOf(other to Role.NONE))
                .addMember(InMemoryChatService.user("me"), MemberState.INVITED)
        }
        InMemoryChatService.createChannel("dm-3", "DM", "", mapOf(("me" to Role.NONE), ("dev" to Role.NONE)))
        val home = Robolectric.buildActivity(ReactHomeActivity::class.java).setup().get()
        val container = home.findViewById<ViewGroup>(R.id.react_root_container)
        val carousel = PendingRequestCarousalComponent(home)
        container.addView(carousel)
        carousel.setData(PendingRequestInputData("chat_list", RequestComponentType.REQUEST_CAROUSAL, null))
        idle()
        val binding = DataBindingUtil.getBinding<AdapterPendingRequestCarousalBinding>(carousel.getChildAt(0))!!
        binding.executePendingBindings()
        assertEquals(2, binding.requestList.childCount)

        binding.requestList.getChildAt(0).findViewById<View>(R.id.requestAccept).performClick()
        idle()
        (ShadowDialog.getLatestDialog() as ConfirmationDialog).findViewById<View>(R.id.positiveButton)!!.performClick()

        var request: String? = null
        val deadline = System.currentTimeMillis() + 10_000
        while (request == null && System.currentTimeMillis() < deadline) {
            idle()
            request = accepted.poll(50, TimeUnit.MILLISECONDS)
        }
        val (url, other) = invites.single { request!!.contains("\"channelUrl\":\"${it.first}\"") }
        assertTrue(request, request!!.contains("\"guid\":\"$other\""))
        val root = container.getChildAt(0) as ReactRootStandIn
        while (root.currentRoute == null && System.currentTimeMillis() < deadline) idle()
        assertEquals("DMChatWindow", root.currentRoute)
        assertTrue((root.getChildAt(root.childCount - 1) as android.widget.TextView).text.contains("channelUrl=$url"))
        binding.executePendingBindings()
        assertEquals(1, binding.requestList.childCount)
    }
}
