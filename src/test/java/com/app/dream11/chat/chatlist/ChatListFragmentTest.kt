/*
 * Runs the chat inbox fragment inside ReactHomeActivity with the React bridge shadowed.
 * InMemoryChatService backs the chats and a MockWebServer serves the home GraphQL service's
 * banners. Setup seeds three channels and logs user "7" in once, only to post each chat's last
 * message, then disconnects, so the fragment's own login and load produce what the tests see.
 * Tests read the inbox through the RecyclerView's laid-out rows or the presenter's view models,
 * and check navigation by the route on the react_root_view. Loading and the mock server run on
 * other threads, so the tests poll with waitFor rather than a single idle.
 */
package com.app.dream11.chat.chatlist

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.DataHolderFactory
import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates
import com.sendbird.android.InMemoryChatService
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.Role
import com.sendbird.android.params.UserMessageCreateParams
import common.ChatInjector
import com.app.dream11.react.D11ReactJSIModuleImpl
import com.app.dream11.react.ShadowNativeMaps
import com.app.dream11.react.ShadowReactBridge
import com.facebook.react.bridge.ReactApplicationContext
import com.sendbird.android.ConnectionState
import com.app.dream11.offer.MyPromotionView
import common.ChatFocusState
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import shared.HomeQueries
import common.ConfigKeys
import o.ChatListBinding
import o.ChatListItemBinding
import o.ReactRootStandIn
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The chat inbox (C2) on the chat service's chats of the signed-up user, logged in by its presenter (C1). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowReactBridge::class, ShadowNativeMaps.Readable::class, ShadowNativeMaps.Writable::class],
    instrumentedPackages = ["com.facebook.react.bridge"])
class ChatListFragmentTest {
    private lateinit var activity: ReactHomeActivity
    private lateinit var fragment: ChatListFragment
    private val server = MockWebServer()
    /**
     * Written by the server's dispatcher thread and read by the test thread, hence a list that can
     * be iterated safely while it grows.
     */
    private val promotionQueries = java.util.concurrent.CopyOnWriteArrayList<String>()
    /**
     * A test swaps this while the server thread may read it, so volatile makes the new body
     * visible to the next request; it starts with two banners, ids 1 and 2.
     */
    @Volatile private var banners = promotions(1, 2)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun signedUpWithTwoChats() {
        val device = DataHolderFactory.getInstance().provider.device
        val prefs = device.getStorageProvider().preferences
        InMemoryChatService.reset()
        // User "7" belongs to "group-1" and "dm-1" but not "group-2", which has only "8", so
        // exactly two chats should load and "Others" never shows.
        InMemoryChatService.createChannel("group-1", "GROUP_CHAT", "Friends", mapOf("7" to Role.NONE, "8" to Role.NONE))
        // Naming user "9" lets the unnamed DM show the other member's nickname, "Rahul".
        InMemoryChatService.user("9", "Rahul")
        InMemoryChatService.createChannel("dm-1", "DM", "", mapOf("7" to Role.NONE, "9" to Role.NONE))
        InMemoryChatService.createChannel("group-2", "GROUP_CHAT", "Others", mapOf("8" to Role.NONE))
        ServiceFactory.getInstance().serviceProvider.appService.config.putBoolean("can_sendbird_SDKInitialised", true)
        device.storage.configStore.putString(ConfigKeys.getSendbirdAppIdKey(), "app-1")
        prefs.putString("user_id", "7")
        prefs.putString("sb_user_id", "7")
        prefs.putString("sb_user_token", "token-7")
        prefs.setPushTokenRegistered(true)
        // A first login is needed so the messages below are sent as the latest of each chat.
        ChatInjector.getComponent().getChatFeature().connectChat().test()
        idle()
        InMemoryChatService.getChannel("group-1")!!.sendUserMessage(UserMessageCreateParams("see you at 8"), null)
        InMemoryChatService.getChannel("dm-1")!!.sendUserMessage(UserMessageCreateParams("good game"), null)
        idle()
        // Closing the connection again leaves the login to the fragment's presenter.
        SendbirdChat.disconnect(null)
        idle()

        // Enables the banner request that the dispatcher below answers.
        ServiceFactory.getInstance().serviceProvider.appService.config.putBoolean("show_chat_banners", true)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = request.body.readUtf8().also { promotionQueries.add(it) }
                // Only a body naming MyPromotionsQuery gets the banners; any other query gets a
                // null data object.
                return MockResponse().setBody(if (body.contains("\"operationName\":\"MyPromotionsQuery\"")) banners else """{"data":null}""")
            }
        }
        // Points HomeQueries at the mock server; tearDown clears it.
        System.setProperty(HomeQueries.ENDPOINT_SETTING, server.url("/graphql").toString())
        activity = Robolectric.buildActivity(ReactHomeActivity::class.java).setup().get()
        fragment = ChatListFragment().apply { flowState = FlowState(FlowStates.CHAT_GROUP_LIST) }
        // commitNow attaches the fragment synchronously, so its view exists when the wait starts.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment, "Chat").commitNow()
        // The two chats are "group-1" and "dm-1".
        waitFor { fragment.presenter.pageVM.chatListLiveVM.chatList.size == 2 }
    }

    @After
    fun tearDown() {
        System.clearProperty(HomeQueries.ENDPOINT_SETTING)
        server.shutdown()
    }

    /** The home GraphQL service's promotion banners: two, or none once [banners] is emptied. */
    private fun promotions(vararg ids: Int) = """{"data":{"site":{"__typename":"Site","promotionFeedBanners":[""" +
        ids.joinToString(",") { """{"__typename":"PromotionFeedBanner","id":$it,"title":"Offer $it","isExternal":false,
            "redirectionType":"EXT_INSIDEAPP","redirectUrl":null,"artwork":[]}""" } + "]}}}"

    /** The list loads off the main thread: runs the main looper until the condition holds (or 10 s pass). */
    private fun waitFor(condition: () -> Boolean) {
        // Reaching the deadline ends the loop silently; a condition that never held shows up in
        // the assertions that follow.
        val deadline = System.currentTimeMillis() + 10_000
        do {
            idle()
            if (condition()) return
            Thread.sleep(10)
        } while (System.currentTimeMillis() < deadline)
    }

    private fun list(): RecyclerView = DataBindingUtil.getBinding<ChatListBinding>(fragment.requireView())!!.chatRecyclerView

    private fun rowTexts(): List<String> {
        val list = list()
        // RecyclerView adds row views only during layout, so an exact 1080 by 4000 pass binds the
        // rows before they are read; each row's texts are joined with spaces.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { texts(list.getChildAt(it)).joinToString(" ") }
    }

    /**
     * Collects non-empty TextView texts depth first; views that are neither TextViews nor groups
     * add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun inboxListsTheUsersChatsWithTheirLastMessagesAndOpensOneOnATap() {
        // Filtering on the two last messages skips any rows that don't carry them.
        val rows = rowTexts().filter { it.contains("see you at 8") || it.contains("good game") }
        assertEquals(2, rows.size)
        assertEquals(true, rows.any { it.contains("Friends") && it.contains("see you at 8") })
        assertEquals(true, rows.any { it.contains("Rahul") && it.contains("good game") })
        // Rows are laid out again, and the chat that user "7" is not a member of must be absent.
        assertEquals(false, rowTexts().any { it.contains("Others") })

        val vm = fragment.presenter.pageVM.chatListLiveVM.findGroup("group-1")!!
        // The tap goes through the row view model's own handler, as a row click would.
        vm.handler!!.onChatListItemClick(vm)
        idle()
        // A group chat opens the GroupChatWindow route on the react root view.
        assertEquals("GroupChatWindow", activity.findViewById<ReactRootStandIn>(com.app.dream11Pro.R.id.react_root_view).currentRoute)
    }

    @Test
    fun menuStartsAGroupOrADmInTheUserPicker() {
        fragment.presenter.pageVM.chatListFABClicked()
        idle()
        // The floating button shows its action sheet under this tag.
        val sheet = activity.supportFragmentManager.findFragmentByTag("group_list_fab_action_dialog")!!
        val items = sheet.requireView().findViewById<RecyclerView>(com.app.dream11Pro.R.id.recycler_view)
        items.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        items.layout(0, 0, 1080, 2000)
        // joinToString() with no separator argument uses ", ", and each row here has one text, so
        // the labels compare directly in display order.
        assertEquals(listOf("Start a DM", "Create a group"), (0 until items.childCount).map { texts(items.getChildAt(it)).joinToString() })

        ((items.getChildAt(1) as android.view.ViewGroup).getChildAt(0)).performClick()
        idle()
        // Clicking the second row's first child, "Create a group", opens the user picker.
        val root = activity.findViewById<ReactRootStandIn>(com.app.dream11Pro.R.id.react_root_view)
        assertEquals("UserPicker", root.currentRoute)
        // The picker receives the create-group flow, and the sheet is gone once the picker opens.
        assertEquals(true, texts(root).any { it.contains("flow=createGroup") })
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag("group_list_fab_action_dialog"))
    }

    @Test
    fun chatTabFocusRefreshesTheInboxAndLosingItDisconnects() {
        // Resuming the host with the activity gives the module a current activity to deliver its
        // events to.
        val context = ReactApplicationContext(activity.application).apply { onHostResume(activity) }
        val module = D11ReactJSIModuleImpl(context)

        module.triggerFromNative("CHAT_TAB_LOST_FOCUS", HashMap())
        idle()
        assertEquals(false, ChatFocusState.isChatTabInFocus)
        // Losing focus closes the chat connection.
        assertEquals(ConnectionState.CLOSED, SendbirdChat.connectionState)

        // A chat created while the tab is away appears only if regaining focus reloads the inbox,
        // which makes three chats in total.
        InMemoryChatService.createChannel("group-3", "GROUP_CHAT", "New league", mapOf("7" to Role.NONE))
        module.triggerFromNative("CHAT_TAB_IN_FOCUS", HashMap())
        waitFor { fragment.presenter.pageVM.chatListLiveVM.chatList.size == 3 }
        assertEquals(true, ChatFocusState.isChatTabInFocus)
        assertEquals(true, rowTexts().any { it.contains("New league") })
        // the reloaded inbox keeps the chat connected for its live updates
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5))
        assertEquals(ConnectionState.OPEN, SendbirdChat.connectionState)
    }

    @Test
    fun anotherMembersTypingShowsInTheirChatsRow() {
        val typist = InMemoryChatService.user("8")
        // User "8" is another member of "group-1" and starts typing there.
        InMemoryChatService.getChannel("group-1")!!.receiveTyping(typist, true)
        waitFor { fragment.presenter.pageVM.chatListLiveVM.findGroup("group-1")!!.shouldShowTypingStatus.get() == true }
        // Called only to lay the rows out so the Friends row can be found.
        rowTexts()
        // single fails if the Friends row is missing or appears twice.
        val row = (0 until list().childCount).map { list().getChildAt(it) }.filter { texts(it).contains("Friends") }
            .map { DataBindingUtil.getBinding<ChatListItemBinding>(it)!! }.single()
        // The row shows the typist's nickname in its indicator.
        assertEquals(typist.nickname, row.typingIndicatorView.text.toString())
        assertEquals(View.VISIBLE, row.typingIndicatorView.visibility)

        InMemoryChatService.getChannel("group-1")!!.receiveTyping(typist, false)
        waitFor { fragment.presenter.pageVM.chatListLiveVM.findGroup("group-1")!!.shouldShowTypingStatus.get() == false }
        assertEquals(false, fragment.presenter.pageVM.chatListLiveVM.findGroup("group-1")!!.shouldShowTypingStatus.get())
    }

    @Test
    fun bannerShowsTheHomeServicesChatBannersAndHidesWhenThereAreNone() {
        val banner = fragment.requireView().findViewById<MyPromotionView>(com.app.dream11Pro.R.id.chat_list_promotion_view)
        // Both banners from promotions(1, 2) must reach the pager's adapter.
        waitFor { banner.offersViewPager.adapter?.count == 2 }
        assertEquals(View.VISIBLE, (banner.parent as View).visibility)
        // The request asked for MyPromotionsQuery with CHAT_BANNER in its body.
        assertEquals(true, promotionQueries.any { it.contains("\"operationName\":\"MyPromotionsQuery\"") && it.contains("CHAT_BANNER") })

        // From now on the server answers with an empty banner list.
        banners = promotions()
        // The refresh requests banners again, and the empty list hides the promotion.
        fragment.presenter.refreshChatlist()
        waitFor { fragment.presenter.pageVM.promotionBannerVM.promotionVisibility.get() == false }
        assertEquals(false, fragment.presenter.pageVM.promotionBannerVM.promotionVisibility.get())
    }
}
