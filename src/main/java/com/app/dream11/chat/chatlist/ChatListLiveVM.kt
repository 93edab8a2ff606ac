/*
 * Keeps an observable row list in step with two realtime streams: subscribeForRealtimeUpdates
 * first drops any earlier subscriptions, then sends each ChannelData to handleChannelEvent and
 * each GroupTypingEvent to showTyping. Both methods find rows by channel URL, so that URL is what
 * identifies a row. Rows are built by toItem, which reads the band flags and
 * taggedViewEventHandler when the row is made. The handler must therefore be set before events
 * arrive for rows to carry it. Clicks on any row go through one shared listener to the handler.
 */
package com.app.dream11.chat.chatlist

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableArrayList
import com.app.dream11.chat.GroupTypingEvent
import com.app.dream11.chat.groups.ChannelData
import com.app.dream11.chat.helpers.ChatWindowMessagingHelper
import com.app.dream11.chat.groups.ChannelEvent
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.core.service.graphql.api.Social.chat.ChannelCardDataQuery
import com.app.dream11.core.service.graphql.api.Social.chat.DMChatCardDataQuery
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import common.ResourceProvider
import o.TaggedViewEventHandler

/**
 * The chat list's rows, kept live: a row per channel, newest activity first. While subscribed, the
 * channel events insert, move, update and remove rows, and the typing events show who is typing in
 * a row; each change of the list's size is reported through the handler.
 */
class ChatListLiveVM(
    val channelEventObservable: () -> Observable<ChannelData>,
    val resourceProvider: ResourceProvider,
    val shouldShowH2HBand: Boolean,
    val shouldShowGLBand: Boolean,
    val chatListListHandler: ChatListLiveHandler
) : BaseObservable() {

    /**
     * onListUpdate fires only when an event changes the row count, while listScrollToTop fires for
     * every inserted or newly messaged channel.
     */
    interface ChatListLiveHandler {
        fun onItemClicked(item: ChatListItemVM)
        fun onListUpdate(size: Int)
        fun listScrollToTop()
    }

    /**
     * An ObservableArrayList, so bound views hear each add, remove and set; within this class its
     * order changes only when handleChannelEvent puts rows at index 0.
     */
    val chatList = ObservableArrayList<ChatListItemVM>()

    // What the presenter hands over for the rows: the typing events, the group and one-to-one card
    // queries of the bands (no file shows how a card maps to a band, so they are not asked), and
    // the handler of the rows' tagged views.
    var channelTypingEventObservable: (() -> Observable<GroupTypingEvent>)? = null
    var queryObservable: ((String) -> Observable<ChannelCardDataQuery.Data>)? = null
    var dmQueryObservable: ((Int) -> Observable<DMChatCardDataQuery.Data>)? = null
    var taggedViewEventHandler: TaggedViewEventHandler? = null

    /**
     * Held so that a resubscribe or an unsubscribe can dispose the running streams; null while not
     * subscribed.
     */
    private var channelEventDisposable: Disposable? = null
    private var typingEventDisposable: Disposable? = null

    /**
     * One listener shared by every row, forwarding that row's clicks to the handler.
     */
    private val itemListener = object : ChatListItemVM.ChatListItemListener {
        override fun onChatListItemClick(item: ChatListItemVM) {
            chatListListHandler.onItemClicked(item)
        }
    }

    /** A row for each channel; group channels get the leaderboard band, one-to-one ones the h2h band, when shown. */
    fun convertChannelDataToVM(channelData: ChannelData): List<ChatListItemVM> =
        channelData.chatChannelList.map { toItem(it) }

    /**
     * The tagged view handler is copied into the row when the row is built, so rows built before
     * it is set keep null.
     */
    private fun toItem(channel: IChatChannel): ChatListItemVM = ChatListItemVM(
        channel,
        itemListener,
        if (shouldShowGLBand && channel.isGroupChannel()) ChatListUserGLBandVM() else null,
        if (shouldShowH2HBand && !channel.isGroupChannel()) ChatListH2HBandVM() else null
    ).apply { taggedViewEventHandler.set(this@ChatListLiveVM.taggedViewEventHandler) }

    /**
     * Returns the first match; a null URL matches only a row whose channel URL is also null.
     */
    fun findGroup(channelUrl: String?): ChatListItemVM? =
        chatList.firstOrNull { it.group.getChannelUrl() == channelUrl }

    /**
     * Inserted channels and channels with a new message go to the top (a row already shown is
     * replaced); removed ones leave the list; read, mute and other updates refresh their row in place.
     */
    fun handleChannelEvent(channelData: ChannelData) {
        // Taken before the batch, so the handler hears at most one size update per event rather
        // than one per channel.
        val sizeBefore = chatList.size
        for (channel in channelData.chatChannelList) {
            // Searched in the list as the earlier channels of the same batch left it.
            val index = chatList.indexOfFirst { it.group.getChannelUrl() == channel.getChannelUrl() }
            when (channelData.event) {
                ChannelEvent.INSERT, ChannelEvent.ON_NEW_MESSAGE -> {
                    // Removing the old row first keeps one row per URL: rows [A, B, C] with a new
                    // message in C become [C, A, B].
                    if (index >= 0) chatList.removeAt(index)
                    chatList.add(0, toItem(channel))
                    chatListListHandler.listScrollToTop()
                }
                // A remove for a channel that has no row is ignored.
                ChannelEvent.REMOVE -> if (index >= 0) chatList.removeAt(index)
                else -> if (index >= 0) chatList[index] = toItem(channel)
            }
        }
        // Moves and in-place updates keep the size, so a new message in a listed chat sends no
        // update; an insert of an unlisted chat, taking 3 rows to 4, does.
        if (chatList.size != sizeBefore) {
            chatListListHandler.onListUpdate(chatList.size)
        }
    }

    /** A row shows who is typing in its channel, as the chat window does (ChatWindowMessagingHelper), while anyone is. */
    fun showTyping(event: GroupTypingEvent) {
        // Typing in a channel that has no row is dropped.
        val row = findGroup(event.channelUrl) ?: return
        val names = event.listOfTypingMembers.map { it.teamName }
        row.typingIndicatorText.set(ChatWindowMessagingHelper().getTypingIndicator(names, resourceProvider))
        // An empty member list hides the status, which is how the indicator gets cleared.
        row.shouldShowTypingStatus.set(names.isNotEmpty())
    }

    fun subscribeForRealtimeUpdates() {
        // Dropping earlier subscriptions first means a second call never doubles the events.
        unsubscribeForRealtimeUpdates()
        // An error is only printed; in RxJava an error also ends this subscription, and nothing
        // here subscribes again.
        channelEventDisposable = channelEventObservable().subscribe({ handleChannelEvent(it) }, { it.printStackTrace() })
        // Without a typing provider, no typing subscription is made and its disposable stays null.
        typingEventDisposable = channelTypingEventObservable?.invoke()?.subscribe({ showTyping(it) }, { it.printStackTrace() })
    }

    fun unsubscribeForRealtimeUpdates() {
        // With nothing subscribed, this only leaves both fields null.
        channelEventDisposable?.dispose()
        channelEventDisposable = null
        typingEventDisposable?.dispose()
        typingEventDisposable = null
    }
}
