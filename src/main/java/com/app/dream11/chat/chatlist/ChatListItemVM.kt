/*
 * Builds a chat list row's state from an IChatChannel once, at construction. Name, last message,
 * mute and unread values are read from the channel then, and later changes arrive only through the
 * setters or observable fields. Bindable properties notify their BR ids, and the ObservableFields
 * and ObservableBoolean notify when set.
 */
package com.app.dream11.chat.chatlist

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableLong
import com.app.dream11.BR
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11Pro.R
import o.OnAnimationEndListener
import o.TaggedViewEventHandler

/**
 * One row of the chat list (adapter_chat_list_item): the channel's name, picture, last message and
 * unread count, its typing indicator, and the group leaderboard and head-to-head bands under it.
 * A click on the row goes to the handler with this row.
 */
class ChatListItemVM(
    val group: IChatChannel,
    val handler: ChatListItemListener? = null,
    val userGlBandVm: ChatListUserGLBandVM? = null,
    val userH2HBandVM: ChatListH2HBandVM? = null
) : BaseObservable() {

    interface ChatListItemListener {
        fun onChatListItemClick(item: ChatListItemVM)
    }

    val coverPic: String? = group.getChannelProfileUrl()

    /**
     * Group channels get the group placeholder, and all other channels get the user one.
     */
    val defaultProfilePic: Int =
        if (group.isGroupChannel()) R.drawable.chat_list_group_placeholder else R.drawable.chat_list_user_placeholder

    /**
     * A band shows only when its view model was passed in, and both default to null.
     */
    val canShowGLBand: Boolean get() = userGlBandVm != null

    val canShowH2HBand: Boolean get() = userH2HBandVM != null

    @get:Bindable
    var groupName: String? = group.getChannelName()
        set(value) {
            field = value
            notifyPropertyChanged(BR.groupName)
        }

    /**
     * A channel with no last message leaves both the text and the sender name null.
     */
    @get:Bindable
    var lastMessageText: String? = group.getLastMessage()?.message
        set(value) {
            field = value
            notifyPropertyChanged(BR.lastMessageText)
        }

    @get:Bindable
    var lastMessageSenderName: String? = group.getLastMessage()?.sender?.teamName
        set(value) {
            field = value
            notifyPropertyChanged(BR.lastMessageSenderName)
        }

    /**
     * Starts null, because the constructor does not read the time from the channel.
     */
    @get:Bindable
    var lastMessageTime: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.lastMessageTime)
        }

    /** The drawable left of the last message (a picture or GIF message's icon); none for text. */
    @get:Bindable
    var messageDrawable: Int? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.messageDrawable)
        }

    /** A channel whose pushes are off shows the mute icon. */
    @get:Bindable
    var isMuted: Boolean = !group.isPushEnabled()
        set(value) {
            // The isMuted getter becomes the bindable property muted, hence BR.muted.
            field = value
            notifyPropertyChanged(BR.muted)
        }

    /**
     * Example: 0 unread gives false and "", while 5 unread gives true and "5". The two fields are
     * set together here and in resetUnreadCount.
     */
    val isUnreadCountToBeShown = ObservableField(group.getUnreadMessageCount() > 0)

    val unreadCountText = ObservableField(unreadText(group.getUnreadMessageCount()))

    val shouldShowTypingStatus = ObservableField(false)

    val typingIndicatorText = ObservableField<String>()

    val isBandShimmerLoading = ObservableField(false)

    val glIxtelinTag = ObservableField<String>()

    val taggedViewEventHandler = ObservableField<TaggedViewEventHandler>()

    val fadeInAnimation = R.anim.chat_list_fade_in

    val shouldShowAnimation = ObservableBoolean(false)

    val animStartOffset = ObservableLong(0L)

    /**
     * Ends the animation by clearing shouldShowAnimation, so it plays once each time something
     * sets the flag to true again.
     */
    val animListener = object : OnAnimationEndListener {
        override fun onAnimationEnd() {
            shouldShowAnimation.set(false)
        }
    }

    /** Told when the row is attached (true) or detached (false); none by default. */
    var viewAttachedCallbackFun: ((Boolean) -> Unit)? = null

    /** The row was opened: its unread count is cleared and hidden. */
    fun resetUnreadCount() {
        // Both unread fields are reset together: the count is hidden, and the text becomes "",
        // which is what unreadText(0) returns.
        isUnreadCountToBeShown.set(false)
        unreadCountText.set(unreadText(0))
    }

    private fun unreadText(count: Int): String = if (count > 0) count.toString() else ""
}
