package com.app.dream11.chat.interfaces

import com.app.dream11.chat.ISendbirdDataExtractor
import com.app.dream11.chat.helpers.ChatData
import com.app.dream11.chat.models.ChatContestCard
import com.app.dream11.chat.models.MuteInfo
import com.app.dream11.chat.sendbird.ChatChannelMessageEvent
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.ReactionEvent
import com.sendbird.android.user.query.MemberListQuery
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import o.MentionData

/**
 * A chat channel (group or one-to-one) as the chat screens use it: its messages, members and
 * settings, each change returned as a stream.
 */
interface IChatChannel {
    fun initializeChannel(): Observable<Boolean>

    fun getChatDataEvents(): PublishSubject<ChatData>

    fun fetchPreviousSucceededMessages(prevCreatedTime: Long, shouldIncludeMetaArray: Boolean): Observable<List<IMessage>>

    fun fetchNextMessages(nextCreatedTime: Long, shouldIncludeMetaArray: Boolean): Observable<List<IMessage>>

    fun fetchMessagesChanges(startingPoint: Long, shouldIncludeMetaArray: Boolean): Observable<List<IMessage>>

    fun fetchInitialMessages(shouldIncludeMetaArray: Boolean, isDeletedMessage: Boolean): Observable<List<IMessage>>

    fun sendTextMessage(message: String, mention: MentionData?, customType: String, messageToReplyData: String?): Observable<ChatChannelMessageEvent>

    fun getMessagesBeforeTime(time: Long, shouldIncludeMetaArray: Boolean, isDeletedMessage: Boolean = false): Observable<List<IMessage>>

    fun getMessagesAfterTime(time: Long, shouldIncludeMetaArray: Boolean): Observable<List<IMessage>>

    fun sendTypingEvent(startTyping: Boolean)

    fun getChannelUrl(): String

    fun getChannelName(): String?

    fun getChannelProfileUrl(): String?

    fun getUnreadMessageCount(): Int

    fun markMessagesAsRead()

    fun isPushEnabled(): Boolean

    fun setPushPreference(preference: Boolean): Observable<Boolean>

    fun getLastMessage(): IMessage?

    fun getMemberCount(): Int

    fun getParticipantListPagination(query: IChatGroupMemberList): Observable<List<IGroupUser>>

    fun getMembers(limit: Int): List<IGroupUser>

    fun joinChannel(): Observable<Boolean>

    fun getChannelDescription(): String

    fun getParticipantCount(): Int

    fun destroyChannel()

    fun hasUserJoinedThisGroup(): Boolean

    fun leaveGroup(): Observable<Boolean>

    fun getInvitationUrl(): String

    fun createdAt(): Long

    fun removeUser(userId: String, reason: String, duration: Int): Observable<Boolean>

    fun sendFileMessage(filePath: String, fileName: String, fileDescription: String?, fileType: String, messageToReplyData: String?): Observable<ChatChannelMessageEvent>

    fun getParticipantListQuery(): MemberListQuery

    fun shareTextMessageToGroup(message: String, mention: MentionData?): Observable<Boolean>

    fun getSendBirdDataExtractor(): ISendbirdDataExtractor?

    fun shareFileMessageToGroup(filePath: String, fileName: String, fileCaption: String?, fileType: String): Observable<Boolean>

    fun isGroupFrozen(): Boolean

    fun freezeChannel(): Observable<Boolean>

    fun unfreezeChannel(): Observable<Boolean>

    fun isUserMuted(): Boolean

    fun getCurrentUserMuteInfo(): Observable<MuteInfo?>

    fun getDraftedMessage(): String

    fun setMessageDraft(message: String)

    fun getChannelType(): String

    fun isGroupChannel(): Boolean

    fun isUserOperator(): Boolean

    fun refresh(): Observable<Boolean>

    fun getGroupMemberInfo(userId: String, teamName: String): Observable<IGroupUser>

    fun getPreviousAndNextMessages(createdAt: Long, includeCurrentMessage: Boolean): Observable<List<IMessage>>

    fun sendContestToGroup(contestCardData: ChatContestCard, isRematchRequest: Boolean, isOneVOneContest: Boolean): Observable<ChatChannelMessageEvent>

    fun getMessageResultPageSize(): Int

    fun sendGiphyGifStickerMediaMessage(giphyMediaId: String, mediaType: String, mediaUrl: String, giphyMediaWidth: Int, giphyMediaHeight: Int, caption: String): Observable<ChatChannelMessageEvent>

    fun getPrevNextMessagseResultSize(): Int

    fun addMessageReaction(message: BaseMessage, reactionKey: String): Observable<ReactionEvent>

    fun removeMessageReaction(message: BaseMessage, reactionKey: String): Observable<ReactionEvent>
}
