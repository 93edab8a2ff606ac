/*
 * Collects every action a message row can raise, so one handler serves all message types. The row
 * view models and bindings call these with the data behind the row: the message view model, the
 * touch event, a card or message, or a plain URL or id.
 */
package com.app.dream11.chat.viewmodels

import android.view.MotionEvent
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.models.ChatContestCard
import com.app.dream11.chat.models.ReplyMessage
import com.app.dream11.chat.reaction.ChatReactionItemVM
import com.app.dream11.core.service.graphql.api.type.MatchStatus

/**
 * What a chat window does when a message row is used: links, taps and presses, contest and team
 * cards, replies, GIFs, images, reactions and the sender's profile. Its members are the calls that
 * ChatMessageVM and the message-row bindings make.
 */
interface IMessageHandler {
    fun onLinkClicked(url: String)
    fun onLinkLongClicked(url: String)
    /**
     * The MotionEvent of the gesture goes with the row's view model, so the handler knows where
     * the press or double tap happened.
     */
    fun onMessageLongClicked(messageVM: ChatMessageVM, event: MotionEvent)
    fun onMessageDoubleTapped(messageVM: ChatMessageVM, event: MotionEvent)
    fun onContestJoinRequested(contestCard: ChatContestCard)
    /**
     * Contest cards and GL contest cards have separate callbacks; both receive the card and the
     * match status.
     */
    fun onContestCardClicked(contestCard: ChatContestCard, matchStatus: MatchStatus)
    fun onGlContestCardClicked(contestCard: ChatContestCard, matchStatus: MatchStatus)
    fun onTeamShareCardClicked(message: IMessage, sendTime: String, isSentBySelf: Boolean)
    fun onGetSharedTeamClicked(message: IMessage, source: String)
    fun trackTeamCardLoaded(message: IMessage, isSentBySelf: Boolean)
    /**
     * type may be null; only the url is required.
     */
    fun onAdminMessageCTAClicked(url: String, type: String?)
    fun onReplyMessageClicked(customType: String, replyToMessage: ReplyMessage)
    fun onGifPlayToggle(gifState: String, messageId: String?, mediaId: String?)
    fun onGIFLoadingResponse(mediaId: String, response: Throwable?)
    fun onChatImageClicked(imageUrl: String, message: IMessage)
    fun onMessageReactionClicked(messageVM: ChatMessageVM, reactionItemVM: ChatReactionItemVM)
    fun openReactionBottomSheet(messageVM: ChatMessageVM)
    /**
     * Identifies the sender by id together with a team name.
     */
    fun onUserProfileRequested(userId: String, userTeamName: String)
}
