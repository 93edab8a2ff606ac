/*
 * Binds one chat request card: it exposes the channel's name, picture, last message text and
 * formatted time, and routes taps to an optional handler. Replacing group refreshes lastMessage
 * and then every binding. Each tracker check returns true at most once per item, only for indices
 * 0 and 1 with tracking enabled.
 */
package com.app.dream11.chat.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IMessage
import util.DateFormatter
import o.PerformanceCommonParams

class RequestCenterItemVM(chatChannel: IChatChannel, handler: RequestHandler? = null, val cardWidth: Int? = null, val index: Int = 0, val performanceCommonParams: PerformanceCommonParams? = null, val eventName: String = "", val isTrackerEnabled: Boolean = false) : BaseObservable() {

    var group: IChatChannel = chatChannel
        set(value) {
            field = value
            lastMessage = value.lastMessage
            notifyChange()
        }

    /**
     * Captured from the constructor's channel and refreshed whenever group is replaced.
     */
    var lastMessage: IMessage? = chatChannel.lastMessage
        private set(value) {
            field = value
            // refreshes the bound last-message properties
            notifyPropertyChanged(43)
            notifyPropertyChanged(44)
        }

    /**
     * With no handler every click lambda does nothing; this one passes only the channel URL, not
     * the item.
     */
    val requestClick: () -> Unit = {
        handler?.onRequestClicked(group.channelUrl)
    }

    val requestAcceptClick: () -> Unit = {
        handler?.onRequestAcceptClicked(this)
    }

    val requestRejectClick: () -> Unit = {
        handler?.onRequestRejectClicked(this)
    }

    val coverPic: String?
        get() = group.channelProfileUrl

    @get:Bindable
    val groupName: String?
        get() = group.channelName

    var isFlagEventTriggered = false
    var isCardEventTriggered = false
    /**
     * Labels count from 1: index 0 gives the suffix 1.
     */
    val profileContentDescription: String = "Profile_Picture_Component_" + (index + 1)
    val cardContentDescription: String = "Request_Card_Component_" + (index + 1)

    @get:Bindable
    val lastMessageText: String?
        get() = lastMessage?.message

    @get:Bindable
    val lastMessageTime: String
        get() = lastMessage?.let { DateFormatter.format(it.messageTimestamp) } ?: ""

    /**
     * The flag is set whenever tracking is on, even for index 2 or more, so index 3 never reports
     * true, while index 0 reports true on its first call only.
     */
    fun enableProfileTracker(): Boolean = (!isFlagEventTriggered && isTrackerEnabled).also {
        if (it) {
            isFlagEventTriggered = true
        }
    } && (index < 2)

    fun enableCardTracker(): Boolean = (!isCardEventTriggered && isTrackerEnabled).also {
        if (it) {
            isCardEventTriggered = true
        }
    } && (index < 2)

    /**
     * Only onRequestClicked must be implemented; accept and reject default to doing nothing.
     */
    interface RequestHandler {
        fun onRequestClicked(channelUrl: String)
        fun onRequestAcceptClicked(item: RequestCenterItemVM) {
        }

        fun onRequestRejectClicked(item: RequestCenterItemVM) {
        }
    }
}
