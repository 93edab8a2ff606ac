/*
 * Checks what happens when an older page of chat messages arrives for a group channel. The
 * two-message page is merged into the presenter's window, the loading state set by
 * OlderMessagesLoadingStarted is cleared, and top pagination is switched off. An anonymous
 * BaseChatWindowPresenter supplies only a page VM and inert channel hooks, so the handlers act on
 * real presenter state without a live channel. postPageVM runs before chatWindowVM is read, and
 * the loading-started handler runs before the loaded one.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11.chat.interfaces.IChattableVM
import com.app.dream11.chat.models.TextMessage
import com.app.dream11.chat.sendbird.Dream11GroupChatChannel
import com.app.dream11.chat.sendbird.FakeChatExtractor
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatMessageVM
import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM
import com.sendbird.android.InMemoryChatService
import com.sendbird.android.channel.Role
import com.sendbird.android.message.UserMessage
import common.FeatureProvider
import common.ResourceProvider
import com.app.dream11.chat.groups.ChannelEvent
import com.app.dream11.chat.interfaces.IChatChannel
import io.reactivex.Observable
import io.reactivex.disposables.Disposables
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class OlderMessagesLoadedHandlerTest {
    /**
     * Minimal IChattableVM exposing a given window; the input bar is never needed here, so asking
     * for it throws.
     */
    private class Page(private val window: BaseChatWindowVM) : IChattableVM {
        override fun getBaseChatWindowVM() = window
        override fun chatInputbarVM(): ChatWindowInputBarVM = throw UnsupportedOperationException()
    }

    private val resources = ResourceProvider(RuntimeEnvironment.getApplication())
    private val sender = object : IChatUser {
        override val userId = "u2"
        override val teamName = "Tigers"
    }

    @Test
    fun aShortOlderPageGoesIntoTheWindowAndEndsTopPagination() {
        InMemoryChatService.reset()
        FakeChatExtractor.connectAs("me")
        val channel = Dream11GroupChatChannel(
            InMemoryChatService.createChannel("group-1", "GROUP_CHAT", "Friends", mapOf("me" to Role.NONE)),
            FakeChatExtractor()
        )
        // Nulls fill constructor dependencies this test does not reach; only the app feature and
        // resource provider are real.
        val presenter = object : BaseChatWindowPresenter<Page>(
            null, null, null, null, FeatureProvider.getInstance().appFeature, null, resources, null
        ) {
            override fun getVM() = Page(BaseChatWindowVM(null))
            // Observable.never means the presenter never receives a channel of its own, so only
            // the handlers below change its state.
            override fun getChannelObservable(): Observable<IChatChannel> = Observable.never()
            override fun onChannelReady(chatChannel: IChatChannel, windowVM: BaseChatWindowVM) {}
            override fun onChannelError(error: Throwable) {}
            override fun onChannelEvents(event: ChannelEvent, channel: IChatChannel) {}
            override fun canUserSendMessage() = true
            override fun onUserProfileRequested(userId: String, userTeamName: String) {}
        }
        // Installs the page so its window becomes the presenter's chatWindowVM before the handlers
        // use it.
        presenter.postPageVM(presenter.getVM())
        val window = presenter.chatWindowVM
        // Message ids 1 and 2 get send times of 1000 and 2000 ms, so message 2 is the newest.
        val page = listOf(1L, 2L).map { id ->
            ChatMessageVM(TextMessage(UserMessage(id, "group-1", 1000 * id, "hi $id", "", "", null), sender, null, null), resources)
        }

        // An empty disposable is enough to start the load; this puts the window and presenter into
        // the loading state that the next handler must clear.
        OlderMessagesLoadingStarted(window, presenter).invoke(Disposables.empty())
        OlderMessagesLoadedHandler(window, presenter, channel).invoke(page)

        assertFalse(window.topPaginationVM.loading)
        assertFalse(presenter.isPaginationMessageLoadingInProgress)
        // messageMap is keyed by message id, so both messages are now tracked, and the newer one
        // ends the window.
        assertEquals(setOf(1L, 2L), presenter.messageMap.keys)
        assertEquals(2L, window.getLastMessage().iMessage.messageId)
        // fewer messages than the channel's page size: there is nothing older to load
        assertFalse(presenter.isTopPaginationEnable)
    }
}
