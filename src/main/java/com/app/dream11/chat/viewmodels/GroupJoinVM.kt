/*
 * Holds the join sheet's bound state. The observable flags and member list refresh the view when
 * they change; the channel and error are plain values read when the view binds.
 */
package com.app.dream11.chat.viewmodels

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatUser
import common.PageViewModel

/**
 * The group-join sheet's page (GroupJoinPresenter): the group being previewed and some of its
 * members, whether it is loading, the error of a failed join; the join button goes to the handler.
 */
class GroupJoinVM(private val handler: GroupJoinHandler) : PageViewModel() {

    interface GroupJoinHandler {
        fun onJoinRequested()
    }

    val isLoading = ObservableBoolean(false)
    val hideInitialLoader = ObservableBoolean(false)
    val memberList = ObservableArrayList<IChatUser>()
    /**
     * A plain property: setting it notifies nothing by itself, and groupMemberCount reads it again
     * on every access.
     */
    var chatChannel: IChatChannel? = null
    var errorMessage: String? = null

    /** How many members the group has; 0 until the group is loaded. */
    val groupMemberCount: Int get() = chatChannel?.getMemberCount() ?: 0

    /**
     * Forwards the join button to the handler, which carries out the join.
     */
    fun onJoinClicked() = handler.onJoinRequested()
}
