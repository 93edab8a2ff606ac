// Stand-in for the Sendbird Chat SDK's GroupChannel (sendbird-chat is not served): a channel with
// members, held by the in-memory chat service (InMemoryChatService). Each call checks and changes the
// channel the way the server does and answers later on the main thread.
package com.sendbird.android.channel

import com.sendbird.android.InMemoryChatService
import com.sendbird.android.channel.query.GroupChannelListQuery
import com.sendbird.android.collection.CollectionEventSource
import com.sendbird.android.collection.MessageCollection
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.CompletionHandler
import com.sendbird.android.handler.FileMessageHandler
import com.sendbird.android.handler.GroupChannelCallbackHandler
import com.sendbird.android.handler.GroupChannelHandler
import com.sendbird.android.handler.GroupChannelGetMyMutedInfoHandler
import com.sendbird.android.handler.ReactionHandler
import com.sendbird.android.handler.UserMessageHandler
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.ReactionEvent
import com.sendbird.android.message.ReactionEventAction
import com.sendbird.android.message.SendingStatus
import com.sendbird.android.message.UserMessage
import com.sendbird.android.params.FileMessageCreateParams
import com.sendbird.android.params.GroupChannelCreateParams
import com.sendbird.android.params.GroupChannelListQueryParams
import com.sendbird.android.params.GroupChannelUpdateParams
import com.sendbird.android.params.MemberListQueryParams
import com.sendbird.android.params.UserMessageCreateParams
import com.sendbird.android.user.Member
import com.sendbird.android.user.MemberState
import com.sendbird.android.user.MutedState
import com.sendbird.android.user.User
import com.sendbird.android.user.query.MemberListQuery
import com.sendbird.android.user.query.OperatorListQuery
import java.util.concurrent.CopyOnWriteArrayList

class GroupChannel(
    url: String,
    name: String = "",
    coverUrl: String = "",
    data: String? = null,
    customType: String? = null
) : BaseChannel(url, name, coverUrl, data, customType) {

    enum class PushTriggerOption { DEFAULT, ALL, MENTION_ONLY, OFF }

    override val channelType: ChannelType = ChannelType.GROUP

    /** Public groups can be joined without an invitation. */
    var isPublic: Boolean = false
        internal set

    private val messages = CopyOnWriteArrayList<BaseMessage>()
    private val memberList = CopyOnWriteArrayList<Member>()
    private val mutedUserIds = HashSet<String>()
    private val typing = LinkedHashSet<String>()
    private val readAt = HashMap<String, Long>()
    internal val openCollections = CopyOnWriteArrayList<MessageCollection>()

    var myPushTriggerOption: PushTriggerOption = PushTriggerOption.DEFAULT
        private set

    val members: List<Member> get() = memberList.toList()
    val memberCount: Int get() = memberList.size
    val joinedMemberCount: Int get() = memberList.count { it.memberState == MemberState.JOINED }
    val myMemberState: MemberState get() = me()?.memberState ?: MemberState.NONE
    val myRole: Role get() = me()?.role ?: Role.NONE
    val myMutedState: MutedState
        get() = if (myId() in mutedUserIds) MutedState.MUTED else MutedState.UNMUTED
    val lastMessage: BaseMessage? get() = messages.lastOrNull()
    val typingUsers: List<User> get() = memberList.filter { it.userId in typing && it.userId != myId() }

    /** Messages from others that came after the current user last read the channel. */
    val unreadMessageCount: Int
        get() {
            val since = readAt[myId()] ?: 0L
            return messages.count { it.createdAt > since && it.sender?.userId != myId() }
        }

    /** Adds a user to the channel, as the server does on invite, join or channel creation. */
    fun addMember(user: User, state: MemberState, role: Role = Role.NONE): Member {
        memberList.removeAll { it.userId == user.userId }
        return Member(user, state, role).also { memberList.add(it) }
    }

    /** A message that another member sent, as the server delivers it to this channel. */
    fun receiveMessage(message: BaseMessage) {
        messages.add(message)
        openCollections.forEach { it.onMessageAdded(CollectionEventSource.EVENT_MESSAGE_RECEIVED, message) }
        com.sendbird.android.SendbirdChat.channelHandlers.values.filterIsInstance<GroupChannelHandler>()
            .forEach { handler -> InMemoryChatService.answer { handler.onMessageReceived(this, message) } }
    }

    /** Changes the fields the params set; only an operator may. */
    fun updateChannel(params: GroupChannelUpdateParams, handler: GroupChannelCallbackHandler?) {
        val error = operatorOnly()
        if (error == null) {
            params.name?.let { name = it }
            params.data?.let { data = it }
            (params.coverImage?.toURI()?.toString() ?: params.coverUrl)?.let { coverUrl = it }
        }
        InMemoryChatService.answer { handler?.onResult(if (error == null) this else null, error) }
    }

    /**
     * In the SDK, muting is an operator-only request answered through a handler. Here any caller
     * mutes the user at once, with no role check and no time limit.
     */
    fun muteUser(userId: String) {
        mutedUserIds.add(userId)
    }

    internal fun messagesBefore(time: Long, limit: Int, inclusive: Boolean): List<BaseMessage> =
        messages.filter { if (inclusive) it.createdAt <= time else it.createdAt < time }.takeLast(limit)

    internal fun messagesAfter(time: Long, limit: Int): List<BaseMessage> =
        messages.filter { it.createdAt > time }.take(limit)

    fun sendUserMessage(params: UserMessageCreateParams, handler: UserMessageHandler?): UserMessage {
        val message = UserMessage(
            InMemoryChatService.nextMessageId(), url, InMemoryChatService.now(), params.message,
            params.customType ?: "", params.data ?: "", InMemoryChatService.currentUser
        )
        deliver(message) { e -> handler?.onResult(message, e) }
        return message
    }

    fun sendFileMessage(params: FileMessageCreateParams, handler: FileMessageHandler?): FileMessage {
        val message = FileMessage(
            InMemoryChatService.nextMessageId(), url, InMemoryChatService.now(), params.customType ?: "",
            params.data ?: "", InMemoryChatService.currentUser,
            url = params.fileUrl ?: params.file?.toURI()?.toString() ?: "",
            name = params.fileName ?: params.file?.name ?: "",
            type = params.mimeType ?: ""
        )
        deliver(message) { e -> handler?.onResult(message, e) }
        return message
    }

    /** The message is pending until the server answers; a refused message is marked failed. */
    private fun deliver(message: BaseMessage, answer: (SendbirdException?) -> Unit) {
        message.sendingStatus = SendingStatus.PENDING
        val refusal = sendRefusal()
        InMemoryChatService.answer {
            if (refusal == null) {
                message.sendingStatus = SendingStatus.SUCCEEDED
                messages.add(message)
                readAt[myId()] = message.createdAt
                openCollections.forEach { it.onMessageAdded(CollectionEventSource.EVENT_MESSAGE_SENT, message) }
            } else {
                message.sendingStatus = SendingStatus.FAILED
            }
            answer(refusal)
        }
    }

    private fun sendRefusal(): SendbirdException? = when {
        me()?.memberState != MemberState.JOINED ->
            InMemoryChatService.error(InMemoryChatService.ERR_NOT_A_MEMBER, "Not a member of the channel.")
        isFrozen && myRole != Role.OPERATOR ->
            InMemoryChatService.error(InMemoryChatService.ERR_CHANNEL_FROZEN, "Channel is frozen.")
        myMutedState == MutedState.MUTED ->
            InMemoryChatService.error(InMemoryChatService.ERR_USER_MUTED, "User is muted.")
        else -> null
    }

    fun markAsRead(handler: CompletionHandler?) {
        readAt[myId()] = InMemoryChatService.now()
        InMemoryChatService.answer { handler?.onResult(null) }
    }

    fun setMyPushTriggerOption(option: PushTriggerOption, handler: CompletionHandler?) {
        myPushTriggerOption = option
        InMemoryChatService.answer { handler?.onResult(null) }
    }

    fun startTyping() {
        typing.add(myId())
    }

    fun endTyping() {
        typing.remove(myId())
    }

    /** Another member starts or stops typing, as the server tells the channel's handlers, like a message. */
    fun receiveTyping(user: User, isTyping: Boolean) {
        if (isTyping) typing.add(user.userId) else typing.remove(user.userId)
        com.sendbird.android.SendbirdChat.channelHandlers.values.filterIsInstance<GroupChannelHandler>()
            .forEach { handler -> InMemoryChatService.answer { handler.onTypingStatusUpdated(this) } }
    }

    /** An invited user joins, and anyone joins a public group; others have to be invited first. */
    fun join(handler: CompletionHandler?) {
        val member = me()
        val error = if (member != null) {
            member.memberState = MemberState.JOINED
            null
        } else if (isPublic && InMemoryChatService.currentUser != null) {
            addMember(InMemoryChatService.currentUser!!, MemberState.JOINED)
            null
        } else {
            InMemoryChatService.error(InMemoryChatService.ERR_NOT_AUTHORIZED, "Not invited to the channel.")
        }
        InMemoryChatService.answer { handler?.onResult(error) }
    }

    fun leave(handler: CompletionHandler?) {
        val left = memberList.removeAll { it.userId == myId() }
        val error = if (left) null
        else InMemoryChatService.error(InMemoryChatService.ERR_NOT_A_MEMBER, "Not a member of the channel.")
        InMemoryChatService.answer { handler?.onResult(error) }
    }

    fun freeze(handler: CompletionHandler?) = setFrozen(true, handler)

    fun unfreeze(handler: CompletionHandler?) = setFrozen(false, handler)

    private fun setFrozen(frozen: Boolean, handler: CompletionHandler?) {
        val error = operatorOnly()
        if (error == null) isFrozen = frozen
        InMemoryChatService.answer { handler?.onResult(error) }
    }

    /** Bans (removes) a member; only an operator may. */
    fun banUser(userId: String, description: String?, seconds: Int, handler: CompletionHandler?) {
        var error = operatorOnly()
        // Banning here only removes the member: the description and seconds are ignored and no ban
        // is kept, so the user can join a public group again at once. The SDK keeps them out until
        // the ban ends.
        if (error == null && !memberList.removeAll { it.userId == userId }) {
            error = InMemoryChatService.error(InMemoryChatService.ERR_RESOURCE_NOT_FOUND, "User not found.")
        }
        InMemoryChatService.answer { handler?.onResult(error) }
    }

    private fun operatorOnly(): SendbirdException? = if (myRole == Role.OPERATOR) null
    else InMemoryChatService.error(InMemoryChatService.ERR_NOT_AUTHORIZED, "Operator only.")

    fun refresh(handler: CompletionHandler?) {
        // The channel is the service's own copy, so there is nothing to fetch. The SDK instead
        // reloads the channel from the server.
        InMemoryChatService.answer { handler?.onResult(null) }
    }

    @JvmOverloads
    fun createOperatorListQuery(limit: Int = 20): OperatorListQuery = OperatorListQuery(this, limit)

    fun createMemberListQuery(params: MemberListQueryParams): MemberListQuery = MemberListQuery(this, params)

    /** Muting has no time limit here: start and end are 0 and the remaining time is -1. */
    fun getMyMutedInfo(handler: GroupChannelGetMyMutedInfoHandler) {
        val muted = myMutedState == MutedState.MUTED
        InMemoryChatService.answer { handler.onResult(muted, null, 0L, 0L, -1L, null) }
    }

    fun addReaction(message: BaseMessage, key: String, handler: ReactionHandler?) =
        react(message, key, ReactionEventAction.ADD, handler)

    fun deleteReaction(message: BaseMessage, key: String, handler: ReactionHandler?) =
        react(message, key, ReactionEventAction.DELETE, handler)

    private fun react(message: BaseMessage, key: String, action: ReactionEventAction, handler: ReactionHandler?) {
        val stored = messages.firstOrNull { it.messageId == message.messageId }
        if (stored == null) {
            val error = InMemoryChatService.error(InMemoryChatService.ERR_RESOURCE_NOT_FOUND, "Message not found.")
            InMemoryChatService.answer { handler?.onResult(null, error) }
            return
        }
        val users = stored.reactionUsers.getOrPut(key) { ArrayList() }
        if (action == ReactionEventAction.ADD) {
            if (myId() !in users) users.add(myId())
        } else {
            users.remove(myId())
            if (users.isEmpty()) stored.reactionUsers.remove(key)
        }
        val event = ReactionEvent(stored.messageId, key, myId(), action, InMemoryChatService.now())
        InMemoryChatService.answer { handler?.onResult(event, null) }
    }

    private fun myId(): String = InMemoryChatService.currentUser?.userId ?: ""

    private fun me(): Member? = memberList.firstOrNull { it.userId == myId() }

    companion object {
        /** The channel with the URL; the client has to be connected. */
        @JvmStatic
        fun getChannel(channelUrl: String, handler: GroupChannelCallbackHandler) {
            val channel = InMemoryChatService.getChannel(channelUrl)
            val error = when {
                InMemoryChatService.currentUser == null -> InMemoryChatService.error(ERR_CONNECTION_REQUIRED, "Connection required.")
                channel == null -> InMemoryChatService.error(InMemoryChatService.ERR_RESOURCE_NOT_FOUND, "Channel not found.")
                else -> null
            }
            InMemoryChatService.answer { handler.onResult(if (error == null) channel else null, error) }
        }

        /**
         * Makes a channel with the current user and the params' users as joined members; the
         * params' operators get the operator role. A URL already in use is refused.
         */
        @JvmStatic
        fun createChannel(params: GroupChannelCreateParams, handler: GroupChannelCallbackHandler?) {
            val me = InMemoryChatService.currentUser
            val url = params.channelUrl ?: "group_channel_${InMemoryChatService.nextMessageId()}"
            val error = when {
                me == null -> InMemoryChatService.error(ERR_CONNECTION_REQUIRED, "Connection required.")
                InMemoryChatService.getChannel(url) != null ->
                    InMemoryChatService.error(ERR_RESOURCE_ALREADY_EXISTS, "Channel URL already in use.")
                else -> null
            }
            var channel: GroupChannel? = null
            if (error == null && me != null) {
                channel = GroupChannel(
                    url, params.name ?: "", params.coverImage?.toURI()?.toString() ?: params.coverUrl ?: "",
                    params.data, params.customType
                )
                channel.isPublic = params.isPublic
                (listOf(me.userId) + params.userIds).distinct().forEach { userId ->
                    val role = if (userId in params.operatorUserIds) Role.OPERATOR else Role.NONE
                    channel.addMember(InMemoryChatService.user(userId), MemberState.JOINED, role)
                }
                InMemoryChatService.putChannel(channel)
            }
            InMemoryChatService.answer { handler?.onResult(channel, error) }
        }

        private const val ERR_CONNECTION_REQUIRED = 800101
        private const val ERR_RESOURCE_ALREADY_EXISTS = 400202

        /** The current user's channels that pass the params' filters. */
        @JvmStatic
        fun createMyGroupChannelListQuery(params: GroupChannelListQueryParams): GroupChannelListQuery =
            GroupChannelListQuery(params)
    }
}
