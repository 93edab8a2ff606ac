/*
 * View model for a group chat screen. Assigning groupChatChannel copies that channel's name,
 * cover, participant count and draft into the chat window and input bar view models. Three status
 * fields (frozen, muted, member) feed combined streams that decide whether the user may send and
 * which notice to show. The mute end date feeds a styled notice whose know-more span calls back
 * into the Handler.
 */
package com.app.dream11.chat.viewmodels

import android.text.Spannable
import android.text.SpannableString
import androidx.databinding.ObservableField
import com.app.dream11.chat.interfaces.IChattableVM
import com.app.dream11.chat.interfaces.IGroupChatChannel
import com.app.dream11.ui.databinding.RxObservableField
import common.KnowMoreSpanStyle
import common.ResourceProvider
import common.SpanStyleBuilder
import common.ViewEventHandler
import common.appendSpan
import common.withStyle
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3

class GroupChatVM(val handler : Handler,
                  val chatWindowVM: BaseChatWindowVM,
                  val isMinimizeButtonVisible: Boolean,
                  val chatInpurBarVM: ChatWindowInputBarVM,
                  val groupLeaderboardVM: GroupLeaderboardVM,
                  val shouldShowMenu: Boolean,
                  val resourceProvider: ResourceProvider):IChattableVM {
    var groupChatChannel: IGroupChatChannel? = null
        set(value) {
            // A null channel resets the name, participant count and draft to "", 0 and "", and
            // clears the cover URL.
            field = value
            chatWindowVM.chatChannel = value
            chatWindowVM.groupName.set(value?.channelName ?: "")
            chatWindowVM.coverUrl.set(value?.channelProfileUrl)
            chatWindowVM.numberOfParticipants = value?.participantCount ?: 0
            // The input bar's typed text is overwritten here, so any text typed before the channel
            // is set is lost.
            chatInpurBarVM.typedText = value?.draftedMessage ?: ""
        }
    val shouldShowGlMenuIcon = RxObservableField(false)
    val glIxtelinTag = ObservableField<String>()
    val taggedViewEventHandler: ObservableField<ViewEventHandler> = ObservableField()
    val isGroupFrozen = RxObservableField(false)
    val isUserMuted = RxObservableField(false)
    /**
     * Starts as true, so until told otherwise the user counts as a member.
     */
    val isUserMemberOfGroup = RxObservableField(true)

    // In a frozen group only operators may still send messages
    val canUserSendMessage = RxObservableField(Observable.combineLatest(isGroupFrozen.asObservable(),
            isUserMuted.asObservable(),
            isUserMemberOfGroup.asObservable(),
            Function3 { groupFrozen: Boolean, userMuted: Boolean, isUserMember: Boolean ->
        isUserMember && (!groupFrozen || groupChatChannel == null || groupChatChannel!!.isUserOperator) && !userMuted
    }))
    /**
     * Operator status is read from the current channel only when one of the status fields emits. A
     * null channel counts as operator, so no frozen notice shows before a channel is set. Example:
     * frozen, member, non-operator gives true, and the muted notice then stays hidden.
     */
    val showGroupFrozenMessage = RxObservableField(Observable.combineLatest(isGroupFrozen.asObservable(),
            isUserMemberOfGroup.asObservable(),
            BiFunction { groupFrozen: Boolean, userMemberOfGroup: Boolean ->
        groupFrozen && userMemberOfGroup && (groupChatChannel == null || groupChatChannel!!.isUserOperator).not()
    }))

    // The frozen message takes precedence over the muted message
    val showUserMutedMessage = RxObservableField(Observable.combineLatest(isUserMuted.asObservable(),
            isGroupFrozen.asObservable(),
            isUserMemberOfGroup.asObservable(),
            Function3 { userMuted: Boolean, groupFrozen: Boolean, userMemberOfGroup: Boolean ->
        userMuted && !(groupFrozen && (groupChatChannel == null
                || groupChatChannel!!.isUserOperator).not()) && userMemberOfGroup
    }))

    var userMuteEndDate: RxObservableField<String> = RxObservableField("")
    /**
     * An empty date passes through unchanged as the notice text; any other date builds the styled
     * text.
     */
    val muteMessageText: RxObservableField<CharSequence> = RxObservableField(userMuteEndDate.asObservable().map {
        var message: CharSequence = it
        if (message.isNotEmpty()) {
            val conversationText = resourceProvider.getString(2131887011)
            // The date is formatted into the first string, and the conversation text is appended
            // after a space. That conversation text is also given to KnowMoreSpanStyle as the
            // span's target.
            val boldString: CharSequence = StringBuilder(resourceProvider.getString(2131887726, it))
                    .append(" ").append(conversationText)
            val systemGroupMessage = KnowMoreSpanStyle(boldString,
                    conversationText,
                    { handler.onKnowMoreClick() },
                    2131886093,
                    2131099894)
            message = resourceProvider.applyStyle(boldString, SpanStyleBuilder.build(systemGroupMessage))
        }
        message
    })

    /**
     * Builds a new spannable on each call, with only the appended part styled.
     */
    fun getGroupLeaderBoardbandMessage(): Spannable = SpannableString("Check out your ")
            .appendSpan("Group's Leaderboard".withStyle(2131886093)) as Spannable

    /**
     * Only onKnowMoreClick is called from this class, via the mute notice span.
     */
    interface Handler {
        fun onKnowMoreClick()
        fun onMinimizeClick()
        fun onBackClicked()
        fun onMenuItemClicked()
        fun onGLMenuItemClicked()
        fun onGroupDetailsRequested()
    }

    /**
     * Returns the child view models for IChattableVM.
     */
    override fun chatInputbarVM(): ChatWindowInputBarVM = chatInpurBarVM

    override fun getBaseChatWindowVM() = chatWindowVM
}
