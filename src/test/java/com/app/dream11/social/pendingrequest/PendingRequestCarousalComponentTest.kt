/*
 * Runs the chat list against an in-memory chat service and a MockWebServer serving the social
 * GraphQL endpoint, then accepts one message request from its carousel. setUp points SocialApi at
 * the server through a system property and resets the session's lazy presenter; tearDown undoes
 * both. The test seeds signed-in user 7 with two invited channels and polls layout until the
 * carousel shows both. It then confirms accepting the first, waits for the accept request on the
 * queue, and waits for the React root to route to the chat window.
 */
package com.app.dream11.social.pendingrequest

import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import com.app.dream11.R
import com.app.dream11.chat.chatlist.ChatListFragment
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.core.service.SocialApi
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.DataHolderFactory
import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates
import com.sendbird.android.InMemoryChatService
import com.sendbird.android.channel.Role
import com.sendbird.android.user.MemberState
import common.ChatInjector
import common.ConfigKeys
import databinding.AdapterPendingRequestCarousalBinding
import o.AppSession
import o.ChatListBinding
import o.ConfirmationDialog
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

/** The chat list's carousel lists the chats the user is invited to and accepts one through the social service. */
@RunWith(RobolectricTestRunner::class)
class PendingRequestCarousalComponentTest {
    private val server = MockWebServer()
    /**
     * Accept request bodies, passed from the server thread to the test thread and polled with a
     * timeout.
     */
    private val accepted = LinkedBlockingQueue<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = request.body.readUtf8()
                // Bodies naming the accept mutation are queued and answered true; any other
                // request gets a count of 2.
                if (body.contains("AcceptMessageRequest")) {
                    accepted.add(body)
                    return MockResponse().setBody("""{"data":{"acceptMessageRequestV2":true}}""")
                }
                return MockResponse().setBody("""{"data":{"messageRequestCount":2}}""")
            }
        }
        server.start()
        // The endpoint is the server's /graphql path on the port that start() picked.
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
        // The $delegate field holds the Lazy behind AppSession's delegated
        // pendingRequestPresenter. Putting in a new, unevaluated lazy makes the next read build a
        // presenter from whatever ChatInjector holds at that time.
        val field = AppSession::class.java.getDeclaredField("pendingRequestPresenter\$delegate")
        field.isAccessible = true
        field.set(AppSession.getInstance(), lazy {
            PendingRequestPresenter(ChatInjector.getComponent().getSocialFeature(), ChatInjector.getComponent().getChatFeature())
        })
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theChatListsCarouselListsTwoRequestsAndAcceptingOneOpensItsChat() {
        InMemoryChatService.reset()
        val device = DataHolderFactory.getInstance().provider.device
        val prefs = device.getStorageProvider().preferences
        val config = ServiceFactory.getInstance().serviceProvider.appService.config
        config.putBoolean("can_sendbird_SDKInitialised", true)
        // the chat list's loads end by closing the socket only, so the carousel's query finds the user signed in
        config.putBoolean("enable_sendbird_local_caching", true)
        device.storage.configStore.putString(ConfigKeys.getSendbirdAppIdKey(), "app-1")
        prefs.putString("user_id", "7")
        prefs.putString("sb_user_id", "7")
        prefs.putString("sb_user_token", "token-7")
        prefs.setPushTokenRegistered(true)
        val invites = listOf("dm-1" to "riya", "dm-2" to "arjun")
        // dm-1 and dm-2 list user 7 as INVITED, while dm-3 has user 7 as an ordinary member, so
        // exactly two requests are expected.
        for ((url, other) in invites) {
            InMemoryChatService.createChannel(url, "DM", "", mapOf(other to Role.NONE))
                .addMember(InMemoryChatService.user("7"), MemberState.INVITED)
        }
        InMemoryChatService.createChannel("dm-3", "DM", "", mapOf(("7" to Role.NONE), ("dev" to Role.NONE)))
        val home = Robolectric.buildActivity(ReactHomeActivity::class.java).setup().get()
        val chats = ChatListFragment().apply { flowState = FlowState(FlowStates.CHAT_GROUP_LIST) }
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, chats, "Chat").commitNow()

        val list = DataBindingUtil.getBinding<ChatListBinding>(chats.requireView())!!.chatRecyclerView
        // One ten-second budget is shared by all the waits below.
        val deadline = System.currentTimeMillis() + 10_000
        var binding: AdapterPendingRequestCarousalBinding? = null
        do {
            idle()
            // The RecyclerView makes rows only when measured and laid out, so it is forced to 1080
            // by 4000 every round. The first row is then searched for the carousel.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
            val carousel = list.getChildAt(0)?.findViewById<PendingRequestCarousalComponent>(R.id.chat_request_carousal)
            binding = carousel?.let { DataBindingUtil.getBinding(it.getChildAt(0)) }
            binding?.executePendingBindings()
        } while ((binding?.requestList?.childCount ?: 0) < 2 && System.currentTimeMillis() < deadline)
        assertEquals(2, binding!!.requestList.childCount)

        // Tapping accept opens a ConfirmationDialog, and the accept mutation is expected only
        // after its positive button is tapped.
        binding.requestList.getChildAt(0).findViewById<View>(R.id.requestAccept).performClick()
        idle()
        (ShadowDialog.getLatestDialog() as ConfirmationDialog).findViewById<View>(R.id.positiveButton)!!.performClick()

        var request: String? = null
        while (request == null && System.currentTimeMillis() < deadline) {
            idle()
            request = accepted.poll(50, TimeUnit.MILLISECONDS)
        }
        // The accepted invite is found by the channelUrl in the body, and the body must also carry
        // that invite's other member as guid.
        val (url, other) = invites.single { request!!.contains("\"channelUrl\":\"${it.first}\"") }
        assertTrue(request, request!!.contains("\"guid\":\"$other\""))
        val root = home.findViewById<ReactRootStandIn>(R.id.react_root_view)
        // The looper is idled until the React root reports a route, which happens later than the
        // accept request itself.
        while (root.currentRoute == null && System.currentTimeMillis() < deadline) idle()
        assertEquals("DMChatWindow", root.currentRoute)
        assertTrue((root.getChildAt(root.childCount - 1) as android.widget.TextView).text.contains("channelUrl=$url"))
        binding.executePendingBindings()
        // The accepted invite leaves the carousel, so its rows go from 2 to 1.
        assertEquals(1, binding.requestList.childCount)
    }
}
