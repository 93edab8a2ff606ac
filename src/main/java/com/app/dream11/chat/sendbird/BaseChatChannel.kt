/*
 * Wraps one Sendbird GroupChannel behind IChatChannel and turns the SDK's callback calls into
 * RxJava Observables. Message history goes through a single MessageCollection held in
 * `collection`. The history fetches create or reset it, and its API result and later pages reach
 * the caller's emitter through handleMessages. Fill and changelog additions go out on
 * chatDataSubject. Each send emits PENDING from the message the SDK returns at once, then
 * MESSAGE_SENT or ERROR from the SDK callback. initializeChannel subscribes the debounced
 * auto-stop for typing, and destroyChannel disposes it; dataExtractor converts SDK objects, maps
 * errors, encrypts reply data and stores drafts.
 */
package com.app.dream11.chat.sendbird

import com.app.dream11.chat.ISendbirdDataExtractor
import com.app.dream11.chat.MobitoSendbird
import com.app.dream11.chat.helpers.ChatData
import com.app.dream11.chat.helpers.ChatEvent
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatGroupMemberList
import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11.chat.interfaces.IGroupUser
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.isPushNotificationsToBeShown
import com.app.dream11.chat.models.ChatContestCard
import com.app.dream11.chat.models.GroupChatMessageConstants
import com.app.dream11.chat.models.MuteInfo
import com.google.gson.Gson
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.MessageTypeFilter
import com.sendbird.android.channel.query.MemberStateFilter
import com.sendbird.android.collection.CollectionEventSource
import com.sendbird.android.collection.GroupChannelContext
import com.sendbird.android.collection.MessageCollection
import com.sendbird.android.collection.MessageCollectionInitPolicy
import com.sendbird.android.collection.MessageContext
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.FileMessageHandler
import com.sendbird.android.handler.MessageCollectionHandler
import com.sendbird.android.handler.MessageCollectionInitHandler
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.ReactionEvent
import com.sendbird.android.params.FileMessageCreateParams
import com.sendbird.android.params.MemberListQueryParams
import com.sendbird.android.params.MessageCollectionCreateParams
import com.sendbird.android.params.MessageListParams
import com.sendbird.android.params.UserMessageCreateParams
import com.sendbird.android.params.common.MessagePayloadFilter
import com.sendbird.android.user.MemberState
import com.sendbird.android.user.MutedState
import com.sendbird.android.user.query.MemberListQuery
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import org.json.JSONObject
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.math.min
import o.AmountFormatter
import o.BuildConfig
import o.MentionData
import o.MobitoSource

/**
 * Abstract base for channel types. Subclasses reach the wrapped channel and extractor only through
 * getGroupChannel and getDataExtractor, and can reload channel state with refreshChannel.
 */
@Suppress("TooManyFunctions", "LargeClass", "UnsafeCallOnNullableType")
abstract class BaseChatChannel(
    private val groupChannel: GroupChannel,
    private val dataExtractor: ISendbirdDataExtractor
) : IChatChannel {

    /**
     * The one live message collection. It stays null until the first history fetch builds it, and
     * createOrResetCollection disposes the old one before replacing it. Forward paging and the
     * before/after fetches reuse it while it exists.
     */
    private var collection: MessageCollection? = null

    /**
     * Holds the typing-debounce subscription. initializeChannel creates a fresh one each time, so
     * a channel can be initialized again after destroyChannel has disposed the old one.
     */
    private var chatChannelDisposable: CompositeDisposable? = null

    /**
     * Receives every value passed to sendTypingEvent, and feeds the debounce subscribed in
     * initializeChannel.
     */
    private val userTypingEventObservable: PublishSubject<Boolean> by lazy { PublishSubject.create() }

    /**
     * Hot subject fed only by onMessagesAdded. Subscribers see only events emitted after they
     * subscribe.
     */
    private val chatDataSubject: PublishSubject<ChatData> by lazy { PublishSubject.create() }

    /**
     * Quiet period, in seconds, after the last typing event before the debounce fires.
     */
    @Suppress("MagicNumber")
    private val stopTypingThrottleInSeconds: Long = 3

    /**
     * Page size for the before and after fetches. getMessageResultPageSize also reports it, so
     * callers can tell a full page from the last one.
     */
    private val resultSize = 100
    /**
     * Count requested on each side of the anchor in getPreviousAndNextMessages.
     */
    private val prevNextResultSize = 100

    /**
     * Passed to setInclusive on each MessageListParams built here. Because it is false, a message
     * whose timestamp equals the starting point is left out of the SDK query.
     */
    private var isInclusive = false
    /**
     * Passed as the first argument of every MessagePayloadFilter built here. It is private and
     * never reassigned, so it stays false.
     */
    private var includeMetaArray: Boolean = false

    /**
     * Passed as isReverse to every MessageListParams built here. It is private and never
     * reassigned.
     */
    private var reverse = false

    /**
     * Built lazily and used only by handleMessages in automator builds, which is where the canned
     * messages come from.
     */
    private val mobitoSendbird: MobitoSendbird by lazy {
        MobitoSendbird(MobitoSource, getDataExtractor())
    }

    /**
     * Serializes MentionData and ChatContestCard into message data strings.
     */
    private val gson: Gson by lazy { Gson() }

    /**
     * Prefix for the per-channel draft key. For example, a channel URL "abc" gives the key
     * "draft_abc".
     */
    private val draftPrefix = "draft_"

    /**
     * Gives subclasses access to the private extractor.
     */
    protected fun getDataExtractor(): ISendbirdDataExtractor {
        return dataExtractor
    }

    /**
     * Gives subclasses access to the private wrapped channel.
     */
    protected fun getGroupChannel(): GroupChannel {
        return groupChannel
    }

    /**
     * Clears any earlier subscription before creating a new container, so repeated calls do not
     * stack debounce subscriptions. The Observable emits true and completes synchronously on
     * subscribe.
     */
    override fun initializeChannel(): Observable<Boolean> {
        return Observable.create { emitter ->
            chatChannelDisposable?.clear()
            chatChannelDisposable = CompositeDisposable()
            // The debounce fires only after 3 seconds with no new event, and endTyping is called
            // only if that last value was true; a false value already ended typing in
            // sendTypingEvent. For example, with starts at t=0 and t=1 and nothing after,
            // endTyping runs at t=4.
            chatChannelDisposable?.add(userTypingEventObservable
                    .debounce(stopTypingThrottleInSeconds, TimeUnit.SECONDS)
                    .subscribe { isTyping -> if (isTyping) getGroupChannel().endTyping() })
            emitter.onNext(true)
            emitter.onComplete()
        }
    }

    /**
     * Disposes the previous collection, then builds a new one anchored at startingPoint. Under
     * CACHE_AND_REPLACE_BY_API only the server result reaches the emitter, and handleMessages
     * emits it and completes, or fails. The handler set here keeps forwarding fill and changelog
     * additions to chatDataSubject for as long as this collection lives.
     */
    private fun createOrResetCollection(
        startingPoint: Long,
        messageListParams: MessageListParams,
        emitter: ObservableEmitter<List<IMessage>>
    ) {
        collection?.dispose()
        val params = MessageCollectionCreateParams(groupChannel, messageListParams)
        params.startingPoint = startingPoint
        val collection = SendbirdChat.createMessageCollection(params)
        collection.initialize(MessageCollectionInitPolicy.CACHE_AND_REPLACE_BY_API,
            object : MessageCollectionInitHandler {
                // Cached messages are ignored, so callers see only the server's list.
                override fun onCacheResult(cachedMessages: List<BaseMessage>?, e: SendbirdException?) {

                }

                // Converts the server page and completes the caller's stream, or reports the
                // mapped error.
                override fun onApiResult(messages: List<BaseMessage>?, e: SendbirdException?) {
                    handleMessages(emitter, messages, e)
                }
            })
        collection.setMessageCollectionHandler(object : MessageCollectionHandler {
            override fun onChannelDeleted(context: GroupChannelContext, channelUrl: String) {

            }

            override fun onChannelUpdated(context: GroupChannelContext, channel: GroupChannel) {

            }

            // Rebuilds the collection with the same starting point, parameters and emitter,
            // replacing this instance in the field.
            override fun onHugeGapDetected() {
                createOrResetCollection(startingPoint, messageListParams, emitter)
            }

            override fun onMessagesAdded(
                context: MessageContext,
                channel: GroupChannel,
                messages: List<BaseMessage>
            ) {
                // Only gap-fill and changelog additions are forwarded, tagged MESSAGE_FILL.
                // Additions from any other source are dropped here, as are messages the extractor
                // cannot convert.
                when (context.collectionEventSource) {
                    CollectionEventSource.MESSAGE_FILL,
                    CollectionEventSource.MESSAGE_CHANGELOG -> {
                        chatDataSubject.onNext(ChatData(messages.mapNotNull { dataExtractor.getMessage(it) }, ChatEvent.MESSAGE_FILL))
                    }
                    else -> {}
                }
            }

            override fun onMessagesDeleted(context: MessageContext, channel: GroupChannel, messages: List<BaseMessage>) {

            }

            override fun onMessagesUpdated(context: MessageContext, channel: GroupChannel, messages: List<BaseMessage>) {

            }
        })
        // The field is set only after initialize and the handler are attached, so the field always
        // holds a configured collection.
        this.collection = collection
    }

    override fun getChatDataEvents(): PublishSubject<ChatData> {
        return chatDataSubject
    }

    /**
     * Routes an SDK exception through the extractor's error mapping, so observers get the app's
     * error model.
     */
    private fun getErrorModel(exception: Exception) = dataExtractor.mapErrorFromSendbird(exception as Throwable)

    override
    /**
     * Thin delegate to the backward fetch, so older pages come from the shared collection.
     */
    fun fetchPreviousSucceededMessages(prevCreatedTime: Long, shouldIncludeMetaArray: Boolean): Observable<List<IMessage>> {
        return getMessagesBeforeTime(prevCreatedTime, shouldIncludeMetaArray)
    }

    override fun fetchNextMessages(nextCreatedTime: Long, shouldIncludeMetaArray: Boolean): Observable<List<IMessage>> {
        return getMessagesAfterTime(nextCreatedTime, shouldIncludeMetaArray)
    }

    /**
     * Pages forward on the existing collection only. With no collection, or nothing newer to load,
     * the stream completes with no items; otherwise one loadNext page goes through handleMessages.
     */
    override fun fetchMessagesChanges(startingPoint: Long, shouldIncludeMetaArray: Boolean): Observable<List<IMessage>> {
        return Observable.create { emitter ->
            if (collection?.hasNext == true) {
                collection?.loadNext { messages, e -> handleMessages(emitter, messages, e) }
            } else {
                emitter.onComplete()
            }
        }
    }

    /**
     * Long.MAX_VALUE anchors the collection after every message, so the first page is the latest
     * messages. isDeletedMessage set to true forces a rebuild even when a collection exists.
     */
    override fun fetchInitialMessages(shouldIncludeMetaArray: Boolean, isDeletedMessage: Boolean): Observable<List<IMessage>> {
        return getMessagesBeforeTime(Long.MAX_VALUE, shouldIncludeMetaArray, isDeletedMessage)
    }

    /**
     * Reply data takes precedence over a mention. When both are given, only the reply JSON is
     * written to data and the mention is not sent.
     */
    override fun sendTextMessage(message: String,
                                 mention: MentionData?,
                                 customType: String,
                                 messageToReplyData: String?): Observable<ChatChannelMessageEvent> {
        return Observable.create { emitter ->
            val params = UserMessageCreateParams(message)
            params.customType = customType
            if (messageToReplyData != null) {
                // The data becomes a JSON object with the parent message and an encrypted flag
                // that is always true.
                val messageParamJson = JSONObject()
                // The reply payload is stored encrypted, and the flag written next to it tells
                // readers of the data that the parent message needs decrypting. A device that
                // cannot encrypt stores it as it is, which readers take when decrypting fails.
                val encryptedMessageToReplyData = dataExtractor.getEncryptedData(messageToReplyData) ?: messageToReplyData
                messageParamJson.put(
                    GroupChatMessageConstants.GroupChatMessageContractConstant.PARENT_MESSAGE_MESSAGE_KEY,
                    encryptedMessageToReplyData
                )
                messageParamJson.put(
                    GroupChatMessageConstants.GroupChatMessageContractConstant.IS_REPLY_MESSAGE_ENCRYPTED,
                    true
                )
                params.data = messageParamJson.toString()
            } else if (mention != null) {
                // Without reply data, a mention is stored as its Gson JSON in the message data.
                params.data = gson.toJson(mention)
            }
            sendTextMessageToGroup(params, emitter)
        }
    }

    /**
     * The SDK returns the pending message synchronously, and it is emitted as PENDING once the
     * send call returns. The callback later emits ERROR, carrying the failed message when one
     * exists, or MESSAGE_SENT, then completes. Nothing is emitted to a disposed subscriber.
     */
    private fun sendTextMessageToGroup(params: UserMessageCreateParams,
                                       emitter: ObservableEmitter<ChatChannelMessageEvent>) {
        val message = groupChannel.sendUserMessage(params) { message, e ->
            if (!emitter.isDisposed) {
                if (e != null) {
                    val pendingMessage = if (message != null) dataExtractor.getMessage(message) else null
                    emitter.onNext(ChatChannelMessageEvent(pendingMessage, MessageEvent.ERROR, dataExtractor.mapErrorFromSendbird(e)))
                } else {
                    dataExtractor.getMessage(message)?.let {
                        emitter.onNext(ChatChannelMessageEvent(it, MessageEvent.MESSAGE_SENT))
                    }
                }

                emitter.onComplete()
            }
            // The extractor is told of the send whether it succeeded, failed or the subscriber has
            // gone.
            dataExtractor.onMessageSent(groupChannel)
        }
        dataExtractor.getMessage(message)?.let {
            emitter.onNext(ChatChannelMessageEvent(it, MessageEvent.PENDING))
        }
    }

    /**
     * A collection is built only when none exists or isDeletedMessage forces a rebuild; otherwise
     * the existing one is reused and paging continues from where it stands. In the build case, the
     * collection's server result is delivered through the init handler, and a further loadPrevious
     * runs only while older messages remain.
     */
    override fun getMessagesBeforeTime(time: Long, shouldIncludeMetaArray: Boolean, isDeletedMessage: Boolean): Observable<List<IMessage>> {
        return Observable.create { emitter ->
            if (collection == null || isDeletedMessage) {
                val messageListParams = MessageListParams()
                messageListParams.previousResultSize = resultSize
                messageListParams.isReverse = reverse
                messageListParams.messageTypeFilter = MessageTypeFilter.ALL
                messageListParams.setInclusive(isInclusive)
                messageListParams.messagePayloadFilter = MessagePayloadFilter(includeMetaArray, shouldIncludeMetaArray)
                createOrResetCollection(time, messageListParams, emitter)
            }
            if (collection?.hasPrevious == true) {
                collection?.loadPrevious { messages, e -> handleMessages(emitter, messages, e) }
            }
        }
    }

    /**
     * Converts an SDK page and emits it. With keepStreamOpen false, even an empty list is emitted
     * and the stream completes. With it true, empty lists are skipped and the stream stays open. A
     * null list with an error emits the mapped error; a null list without an error emits nothing.
     */
    private fun handleMessages(
        emitter: ObservableEmitter<List<IMessage>>,
        messages: List<BaseMessage>?,
        e: SendbirdException?,
        keepStreamOpen: Boolean = false
    ) {
        // Automator builds are served the canned chat messages instead of the channel's
        if (BuildConfig.isAutomatorBuild) {
            // This branch ignores the SDK page and error, and emits without checking whether the
            // subscriber is disposed.
            emitter.onNext(convertToListOfMessages(mobitoSendbird.getChatMessages("messages")))
            emitter.onComplete()
        } else {
            if (messages != null) {
                val convertToListOfMessages = convertToListOfMessages(messages)
                if (!emitter.isDisposed && (convertToListOfMessages.isNotEmpty() || !keepStreamOpen)) {
                    emitter.onNext(convertToListOfMessages)
                    if (!keepStreamOpen) {
                        emitter.onComplete()
                    }
                }
            } else if (e != null && !emitter.isDisposed) {
                emitter.onError(getErrorModel(e))
                emitter.onComplete()
            }
        }
    }

    /**
     * Forward counterpart of getMessagesBeforeTime. A new collection sets only nextResultSize.
     * When no newer page remains, the stream completes right away.
     */
    override fun getMessagesAfterTime(time: Long, shouldIncludeMetaArray: Boolean): Observable<List<IMessage>> {
        return Observable.create { emitter ->
            if (collection == null) {
                val messageListParams = MessageListParams()
                messageListParams.nextResultSize = resultSize
                messageListParams.isReverse = reverse
                messageListParams.messageTypeFilter = MessageTypeFilter.ALL
                messageListParams.setInclusive(isInclusive)
                messageListParams.messagePayloadFilter = MessagePayloadFilter(includeMetaArray, shouldIncludeMetaArray)
                createOrResetCollection(time, messageListParams, emitter)
            }
            if (collection?.hasNext == true) {
                collection?.loadNext { messages, e -> handleMessages(emitter, messages, e) }
            } else {
                emitter.onComplete()
            }
        }
    }

    /**
     * The start or stop is sent to the channel at once. The debounce only adds a later stop.
     */
    override fun sendTypingEvent(startTyping: Boolean) {
        if (startTyping) groupChannel.startTyping()
        else groupChannel.endTyping()
        // The debounced stream set up in initializeChannel sends endTyping 3 seconds after the
        // last typing start, so a typing indicator is cleared even if no explicit stop
        // arrives.
        userTypingEventObservable.onNext(startTyping)
    }

    override fun getChannelUrl(): String {
        return groupChannel.url
    }

    /**
     * Messages the extractor maps to null are dropped, so the result can be shorter than the
     * input.
     */
    private fun convertToListOfMessages(messages: List<BaseMessage>): List<IMessage> {
        return messages.mapNotNull { dataExtractor.getMessage(it) }
    }

    override fun getUnreadMessageCount(): Int {
        return groupChannel.unreadMessageCount
    }

    /**
     * No completion handler is passed, so the extractor is notified immediately, without waiting
     * for the server.
     */
    override fun markMessagesAsRead() {
        groupChannel.markAsRead(null)
        dataExtractor.onMessageRead(groupChannel)
    }

    override fun isPushEnabled() = isPushNotificationsToBeShown(groupChannel)

    /**
     * The server is called only when the wanted state differs from the current one. For example,
     * with push already on and preference true, the result is just(true) with no request. On a
     * change, success emits true and failure emits the mapped error. The extractor hears of the
     * mute change in both cases.
     */
    override fun setPushPreference(preference: Boolean): Observable<Boolean> {
        if (isPushEnabled() != preference) {
            val pushTriggerOption = if (preference) GroupChannel.PushTriggerOption.ALL
            else GroupChannel.PushTriggerOption.OFF
            return Observable.create { emitter ->
                groupChannel.setMyPushTriggerOption(pushTriggerOption) { e ->
                    e?.let {
                        emitter.onError(dataExtractor.mapErrorFromSendbird(e))
                    } ?: run {
                        if (!emitter.isDisposed) {
                            emitter.onNext(true)
                        }
                    }
                    dataExtractor.onGroupMuteStatusChanged(groupChannel)
                }
            }
        }
        return Observable.just(isPushEnabled())
    }

    /**
     * Null when the channel has no last message or the extractor cannot convert it.
     */
    override fun getLastMessage(): IMessage? {
        return groupChannel.lastMessage?.let {
            dataExtractor.getMessage(it)
        }
    }

    override fun getMemberCount(): Int {
        // Counts joined members only, the same figure getParticipantCount returns.
        return groupChannel.joinedMemberCount
    }

    /**
     * Zips one member page with the operator list. The limit of -1 requests every operator, and
     * the true flag makes an operator failure yield an empty list rather than failing the zip.
     * Operators are marked admin and the current user is removed. For example, members A, B and me
     * with operators {B} give [A, B as admin].
     */
    override fun getParticipantListPagination(query: IChatGroupMemberList): Observable<List<IGroupUser>> {

        return Observable.zip(query.fetchMemberList(), getOperatorList(-1, true), { participants, operators ->
            val participantList = arrayListOf<IGroupUser>()
            val operatorSet = operators.mapTo(HashSet()) { it.userId }
            participants.forEach {
                if (operatorSet.contains(it.userId)) it.isAdmin = true
                if (!it.isCurrentUser) participantList.add(it)
            }
            participantList
        })
    }

    /**
     * A limit of 5 with memberCount 20 and 12 listed members gives min(min(5,20),12)=5; a limit of
     * 0 gives min(20,12)=12. Null entries are skipped, so the list can be shorter than that count.
     */
    override fun getMembers(limit: Int): List<IGroupUser> {
        return groupChannel.members.run {
            // A limit of zero or less means all members; the count comes from memberCount, capped
            // at the size of the members list being indexed.
            val memberListLength = min(if (limit > 0) min(limit, groupChannel.memberCount) else groupChannel.memberCount, size)
            val userInfoList = ArrayList<IGroupUser>()
            this.let {
                for (i in 0 until memberListLength) {
                    it[i]?.let { member -> userInfoList.add(dataExtractor.getGroupUser(member)) }
                }
            }
            userInfoList
        }
    }

    /**
     * Automator builds get true without any server call. Otherwise the stream emits true or the
     * mapped error, then completes.
     */
    override fun joinChannel(): Observable<Boolean> {
        return Observable.create {
            if (BuildConfig.isAutomatorBuild) {
                it.onNext(true)
                return@create
            }
            groupChannel.join { e ->
                if (e == null) {
                    it.onNext(true)
                } else {
                    it.onError(dataExtractor.mapErrorFromSendbird(e))
                }
                it.onComplete()
            }
        }
    }

    /**
     * Fetches only the first page of operators, using the limit only when it is positive. When
     * isNonNullLimit is set, a failed query emits an empty list instead of an error. A null or
     * empty result also emits an empty list.
     */
    private fun getOperatorList(limit: Int, isNonNullLimit: Boolean): Observable<List<IChatUser>> {
        return Observable.create { emitter ->
            val query = if (limit > 0) {
                groupChannel.createOperatorListQuery(limit)
            } else {
                groupChannel.createOperatorListQuery()
            }
            query.next { operators, e ->
                e?.let {
                    if (isNonNullLimit)
                        emitter.onNext(emptyList())
                    else
                        emitter.onError(dataExtractor.mapErrorFromSendbird(e))
                } ?: run {
                    if (operators.isNullOrEmpty()) emitter.onNext(emptyList())
                    else {
                        val operatorList = arrayListOf<IChatUser>()
                        operators.forEach {
                            operatorList.add(dataExtractor.getUserInfo(it))
                        }
                        if (!emitter.isDisposed) {
                            emitter.onNext(operatorList)
                        }
                    }
                }
                if (!emitter.isDisposed)
                    emitter.onComplete()
            }
        }
    }

    /**
     * Reads "desc" from the channel's JSON data. For example, {"desc":"Weekend league"} gives
     * "Weekend league". A null value, unparsable data or a missing key gives an empty string, and
     * parse errors are printed and swallowed.
     */
    override fun getChannelDescription(): String {
        val data = groupChannel.data
        if (data != null) {
            try {
                val jsonObject = JSONObject(data)
                if (jsonObject.has("desc")) {
                    return jsonObject.getString("desc")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return ""
    }

    override fun getParticipantCount(): Int {
        return groupChannel.joinedMemberCount
    }

    /**
     * Stops only the typing-debounce subscription. initializeChannel can set up a new one
     * afterwards.
     */
    override fun destroyChannel() {
        chatChannelDisposable?.clear()
        chatChannelDisposable?.dispose()
    }

    override fun hasUserJoinedThisGroup(): Boolean {
        // True only for the JOINED state; invited or other states count as not joined.
        return groupChannel.myMemberState == MemberState.JOINED
    }

    /**
     * Emits true or the mapped error, then completes, unless the subscriber has already disposed.
     */
    override fun leaveGroup(): Observable<Boolean> {
        return Observable.create { emitter ->
            groupChannel.leave { e ->
                if (!emitter.isDisposed) {
                    if (e == null) {
                        emitter.onNext(true)
                    } else {
                        emitter.onError(dataExtractor.mapErrorFromSendbird(e))
                    }
                    emitter.onComplete()
                }
            }
        }
    }

    override fun getInvitationUrl(): String {
        // The channel URL is appended as the groupId query value of a fixed base address.
        return "https://www.groupchat.example/groups?groupId=" + getChannelUrl()
    }

    override fun createdAt(): Long {
        return groupChannel.createdAt
    }

    /**
     * Removal is done as a ban, with reason and duration passed straight to banUser. Success emits
     * true and completes.
     */
    override fun removeUser(userId: String, reason: String, duration: Int): Observable<Boolean> {
        return Observable.create { emitter ->
            groupChannel.banUser(userId, reason, duration) { e ->
                e?.let {
                    if (!emitter.isDisposed)
                        emitter.onError(dataExtractor.mapErrorFromSendbird(e))
                } ?: run {
                    if (!emitter.isDisposed) {
                        emitter.onNext(true)
                        emitter.onComplete()
                    }
                }
            }
        }
    }

    /**
     * With reply data, data is JSON holding the encrypted parent, the flag and the caption, which
     * is skipped when blank. Without reply data, the raw caption becomes data unless it is empty.
     * For example, caption " " is dropped in the reply JSON but stored without a reply. The custom
     * type carries the MIME type, and the pending message is returned.
     */
    private fun sendFileMessageToSendBird(mediaPath: String,
                                          filename: String,
                                          fileCaption: String?,
                                          fileMimeType: String,
                                          messageToReplyData: String?,
                                          handler: FileMessageHandler): BaseMessage {
        val fileMessageCreateParams = FileMessageCreateParams()
        fileMessageCreateParams.file = File(mediaPath)
        fileMessageCreateParams.fileName = filename
        fileMessageCreateParams.customType = fileMimeType
        var replyDataSet = null != messageToReplyData
        if (messageToReplyData != null) {
            val messageJson = JSONObject()
            val encryptedMessageToReplyData = dataExtractor.getEncryptedData(messageToReplyData) ?: messageToReplyData
            messageJson.put(
                GroupChatMessageConstants.GroupChatMessageContractConstant.PARENT_MESSAGE_MESSAGE_KEY,
                encryptedMessageToReplyData
            )
            messageJson.put(
                GroupChatMessageConstants.GroupChatMessageContractConstant.IS_REPLY_MESSAGE_ENCRYPTED, true
            )
            if (fileCaption.isNullOrBlank().not()) {
                messageJson.put(
                    GroupChatMessageConstants.GroupChatMessageContractConstant.FILE_CAPTION_KEY,
                    fileCaption
                )
            }
            fileMessageCreateParams.data = messageJson.toString()
            replyDataSet = true
        }
        if (replyDataSet.not()) {
            if (fileCaption.isNullOrEmpty().not()) {
                fileMessageCreateParams.data = fileCaption
            }
        }
        val fileUpload = groupChannel.sendFileMessage(fileMessageCreateParams, handler)
        return fileUpload
    }

    private fun sendFileMessageToSendBird(
        mediaPath: String,
        filename: String,
        fileCaption: String?,
        fileMimeType: String,
        messageToReplyData: String?
    ): Observable<ChatChannelMessageEvent> {
        // The handler is built before sending so the SDK callback can reach this emitter. The
        // pending message from the send call is emitted as PENDING. The callback then emits ERROR
        // and completes, or MESSAGE_SENT and completes when the SDK returned a file message.
        return Observable.create { emitter ->
            val handler = FileMessageHandler { fileMessage, exception ->
                if (!emitter.isDisposed) {
                    if (exception != null) {
                        val pendingMessage = if (fileMessage != null)
                            dataExtractor.getMessage(fileMessage)
                        else null
                        emitter.onNext(ChatChannelMessageEvent(pendingMessage, MessageEvent.ERROR, dataExtractor.mapErrorFromSendbird(exception)))
                        emitter.onComplete()
                    } else {
                        fileMessage?.let {
                            dataExtractor.getMessage(it)?.let {
                                emitter.onNext(ChatChannelMessageEvent(it, MessageEvent.MESSAGE_SENT))
                            }
                            emitter.onComplete()
                        }
                    }
                }
                // Runs on every callback, whatever the outcome or disposal state.
                dataExtractor.onMessageSent(groupChannel)
            }
            val pendingMessage = dataExtractor.getMessage(sendFileMessageToSendBird(
                mediaPath = mediaPath, filename = filename, fileCaption = fileCaption,
                fileMimeType = fileMimeType, messageToReplyData = messageToReplyData,
                handler = handler
            ))
            pendingMessage?.let {
                if (!emitter.isDisposed) {
                    emitter.onNext(ChatChannelMessageEvent(it, MessageEvent.PENDING))
                }
            }
        }
    }

    override fun sendFileMessage(filePath: String,
                                 fileName: String,
                                 fileDescription: String?,
                                 fileType: String,
                                 messageToReplyData: String?): Observable<ChatChannelMessageEvent> {
        // Public entry that turns a local file into the pending, sent or error event stream.
        return sendFileMessageToSendBird(filePath, fileName, fileDescription, fileType, messageToReplyData)
    }

    override fun getParticipantListQuery(): MemberListQuery {
        // Joined members only, operators first and then by nickname, 100 per page.
        val node = MemberListQueryParams(order = MemberListQuery.Order.OPERATOR_THEN_MEMBER_ALPHABETICAL,
            memberStateFilter = MemberStateFilter.JOINED,
            limit = 100)
        return groupChannel.createMemberListQuery(node)
    }

    /**
     * Unlike sendTextMessage, no PENDING or event objects are emitted. The stream emits whether
     * the sent message could be converted, or the mapped error.
     */
    override fun shareTextMessageToGroup(message: String, mention: MentionData?): Observable<Boolean> {
        return Observable.create { emitter ->
            val params = UserMessageCreateParams(message)
            if (mention != null) {
                params.data = gson.toJson(mention)
            }
            groupChannel.sendUserMessage(params) { message, e ->
                if (e == null) {
                    emitter.onNext(dataExtractor.getMessage(message) != null)
                } else {
                    if (!emitter.isDisposed) {
                        emitter.onError(dataExtractor.mapErrorFromSendbird(e))
                    }
                }
                dataExtractor.onMessageSent(groupChannel)
                if (!emitter.isDisposed) {
                    emitter.onComplete()
                }
            }
        }
    }

    override fun getSendBirdDataExtractor(): ISendbirdDataExtractor? {
        return dataExtractor
    }

    /**
     * PENDING is dropped, MESSAGE_SENT maps to true and ERROR maps to false, so a failed share
     * arrives as false rather than as a stream error.
     */
    override fun shareFileMessageToGroup(filePath: String, fileName: String, fileCaption: String?, fileType: String): Observable<Boolean> {
        return sendFileMessageToSendBird(filePath, fileName, fileCaption, fileType, null)
                .filter { it.event != MessageEvent.PENDING }
                .map { it.event == MessageEvent.MESSAGE_SENT }
    }

    override fun isGroupFrozen(): Boolean {
        return groupChannel.isFrozen
    }

    /**
     * Emits true or the mapped error, then completes if the subscriber is still there.
     */
    override fun freezeChannel(): Observable<Boolean> {
        return Observable.create { emitter ->
            groupChannel.freeze { e ->
                if (!emitter.isDisposed) {
                    if (e != null) {
                        emitter.onError(dataExtractor.mapErrorFromSendbird(e))
                    } else {
                        emitter.onNext(true)
                    }
                }

                if (!emitter.isDisposed) {
                    emitter.onComplete()
                }
            }
        }
    }

    /**
     * Mirror of freezeChannel for lifting the freeze.
     */
    override fun unfreezeChannel(): Observable<Boolean> {
        return Observable.create { emitter ->
            groupChannel.unfreeze { e ->
                if (!emitter.isDisposed) {
                    if (e != null) {
                        emitter.onError(dataExtractor.mapErrorFromSendbird(e))
                    } else {
                        emitter.onNext(true)
                    }
                }
                if (!emitter.isDisposed) {
                    emitter.onComplete()
                }
            }
        }
    }

    override fun isUserMuted(): Boolean {
        // Reads the cached muted state of the current user without a server call.
        return groupChannel.myMutedState == MutedState.MUTED
    }

    /**
     * Fetches mute details from the server and copies each callback field into MuteInfo.
     */
    override fun getCurrentUserMuteInfo(): Observable<MuteInfo?> {
        return Observable.create { emitter ->
            groupChannel.getMyMutedInfo { isMuted, description, startAt, endAt, remainingDuration, e ->
                if (e == null) {
                    emitter.onNext(
                        MuteInfo(
                            isMuted = isMuted,
                            description = description,
                            mutedStartAt = startAt,
                            mutedEndAt = endAt,
                            mutedRemainingTime = remainingDuration
                        )
                    )
                } else {
                    emitter.onError(dataExtractor.mapErrorFromSendbird(e))
                }
                if (!emitter.isDisposed) {
                    emitter.onComplete()
                }
            }
        }
    }

    /**
     * Each channel has its own draft, stored under the prefixed URL key.
     */
    override fun getDraftedMessage(): String {
        return dataExtractor.getStringFromStorage(getDraftKey())
    }

    private fun getDraftKey() = "$draftPrefix${groupChannel.url}"

    override fun setMessageDraft(message: String) {
        dataExtractor.setStringToStorage(getDraftKey(), message)
    }

    override fun getChannelType(): String {
        // A channel with no custom type gives an empty string.
        return groupChannel.customType ?: ""
    }

    override fun isGroupChannel(): Boolean {
        // Exact, case-sensitive match; a null custom type gives false.
        return groupChannel.customType == "GROUP_CHAT"
    }

    /**
     * Joined members whose nickname starts with teamName; a null teamName sets no nickname filter.
     */
    private fun getGroupMemberListNicknameFilterQuery(teamName: String?): MemberListQuery {
        val params = MemberListQueryParams(
            memberStateFilter = MemberStateFilter.JOINED,
            nicknameStartsWithFilter = teamName
        )
        return groupChannel.createMemberListQuery(params)
    }

    /**
     * Searches only the first page of the nickname-filtered query and takes the first member with
     * a matching userId. If no such member is on that page, the stream fails with a generic
     * message rather than emitting nothing.
     */
    override fun getGroupMemberInfo(userId: String, teamName: String): Observable<IGroupUser> {
        return Observable.create { emitter ->
            getGroupMemberListNicknameFilterQuery(teamName).next { members, e ->
                e?.let {
                    if (!emitter.isDisposed) {
                        emitter.onError(getErrorModel(e))
                        emitter.onComplete()
                    }
                } ?: run {
                    if (!emitter.isDisposed) {
                        var isUserFound = false
                        members?.filter { it.userId == userId }?.firstOrNull()?.let {
                            emitter.onNext(dataExtractor.getGroupUser(it))
                            isUserFound = true
                        }
                        if (!isUserFound)
                            emitter.onError(Exception("There seems to be an error with chats. Please try again in a while."))
                        emitter.onComplete()
                    }
                }
            }
        }
    }

    /**
     * Always rebuilds the collection at createdAt, asking for 100 messages of every type on each
     * side. The result arrives through the collection's server result and completes the stream.
     */
    override fun getPreviousAndNextMessages(createdAt: Long, includeCurrentMessage: Boolean): Observable<List<IMessage>> {
        return Observable.create { emitter ->
            val messageListParams = MessageListParams()
            messageListParams.previousResultSize = prevNextResultSize
            messageListParams.nextResultSize = prevNextResultSize
            messageListParams.isReverse = reverse
            messageListParams.messagePayloadFilter = MessagePayloadFilter(includeMetaArray, includeCurrentMessage)
            messageListParams.messageTypeFilter = MessageTypeFilter.ALL
            createOrResetCollection(createdAt, messageListParams, emitter)
        }
    }

    /**
     * Text shown to users is the invite label, both teams' short names and the entry fee. A
     * one-on-one contest takes precedence over rematch. For example, rematch with squads IND and
     * AUS and fee 0 gives "Rematch | IND vs AUS (Entry: Free)". A positive fee shows the rupee
     * sign plus the AmountFormatter output.
     */
    override fun sendContestToGroup(contestCardData: ChatContestCard,
                                    isRematchRequest: Boolean,
                                    isOneVOneContest: Boolean): Observable<ChatChannelMessageEvent> {
        return Observable.create<ChatChannelMessageEvent> { messageEmitter ->
            val params = UserMessageCreateParams()
            val jsonContestCardData = gson.toJson(contestCardData)
            val entryAmountString =
                if (contestCardData.match.contestCardMetaInfo.entryFee > 0)
                    "Entry: \u20b9" +
                            AmountFormatter.formatAmount(contestCardData.match.contestCardMetaInfo.entryFee)
                else
                    "Entry: " + "Free"
            val inviteKeyword = (if (isOneVOneContest) "Challenge"
            else (if (isRematchRequest) "Rematch" else "Contest Invite"))
            val contestInviteAlertMessage = inviteKeyword + " | " +
                    contestCardData.match.squadList.firstOrNull()?.shortTeamName +
                    " vs " + contestCardData.match.squadList.lastOrNull()?.shortTeamName +
                    " (" + entryAmountString + ")"
            val messageParamJson = JSONObject()
            // The card is stored as its Gson string under the contest-card key. The whole JSON is
            // then passed through the extractor's encryption before being set as data.
            messageParamJson.put(GroupChatMessageConstants.GroupChatMessageContractConstant.CONTEST_CARD_KEY, jsonContestCardData)
            params.data = dataExtractor.getEncryptedData(messageParamJson.toString())
            params.message = contestInviteAlertMessage
            params.customType = "CONTEST_CARD_MESSAGE"
            sendTextMessageToGroup(params, messageEmitter)
        }
    }

    /**
     * Lets callers compare a returned page's size with the requested size.
     */
    override fun getMessageResultPageSize(): Int {
        return resultSize
    }

    /**
     * Sends the sticker by URL, so nothing is uploaded. The caption doubles as the file name and
     * is also stored in data, next to a nested object holding the media id, type, URL, height and
     * width.
     */
    override fun sendGiphyGifStickerMediaMessage(
        giphyMediaId: String,
        mediaType: String,
        mediaUrl: String,
        giphyMediaWidth: Int,
        giphyMediaHeight: Int,
        caption: String
    ): Observable<ChatChannelMessageEvent> {
        return Observable.create { emitter ->
            val params = FileMessageCreateParams(mediaUrl)
            params.mimeType = "image/gif"
            params.fileName = caption
            params.customType = "GIF_STICKER_MESSAGE"
            val jsonMediaData = JSONObject()
            jsonMediaData.put(GroupChatMessageConstants.GroupChatMessageContractConstant.GIF_STICKER_MEDIA_ID_KEY, giphyMediaId)
            jsonMediaData.put(GroupChatMessageConstants.GroupChatMessageContractConstant.GIF_STICKER_MEDIA_TYPE_KEY, mediaType)
            jsonMediaData.put(GroupChatMessageConstants.GroupChatMessageContractConstant.GIF_STICKER_MEDIA_URL_KEY, mediaUrl)
            jsonMediaData.put(GroupChatMessageConstants.GroupChatMessageContractConstant.GIF_STICKER_HEIGHT, giphyMediaHeight)
            jsonMediaData.put(GroupChatMessageConstants.GroupChatMessageContractConstant.GIF_STICKER_WIDTH, giphyMediaWidth)
            val messageParamJson = JSONObject()
            messageParamJson.put(GroupChatMessageConstants.GroupChatMessageContractConstant.GIF_STICKER_KEY, jsonMediaData)
            messageParamJson.put(GroupChatMessageConstants.GroupChatMessageContractConstant.FILE_CAPTION_KEY, caption)
            params.data = messageParamJson.toString()
            sendFileMessageToSendBird(params, emitter)
        }
    }

    /**
     * Same PENDING, then MESSAGE_SENT or ERROR sequence as sendTextMessageToGroup, for prebuilt
     * file params.
     */
    private fun sendFileMessageToSendBird(fileMessageParams: FileMessageCreateParams,
                                          emitter: ObservableEmitter<ChatChannelMessageEvent>) {
        val message = groupChannel.sendFileMessage(fileMessageParams) { message, e ->
            if (!emitter.isDisposed) {
                if (e != null) {
                    val pendingMessage = if (message != null) dataExtractor.getMessage(message) else null
                    emitter.onNext(ChatChannelMessageEvent(pendingMessage, MessageEvent.ERROR, dataExtractor.mapErrorFromSendbird(e)))
                } else {
                    dataExtractor.getMessage(message)?.let {
                        emitter.onNext(ChatChannelMessageEvent(it, MessageEvent.MESSAGE_SENT))
                    }
                }
                emitter.onComplete()
            }
            dataExtractor.onMessageSent(groupChannel)
        }
        dataExtractor.getMessage(message)?.let {
            emitter.onNext(ChatChannelMessageEvent(it, MessageEvent.PENDING))
        }
    }

    override fun getPrevNextMessagseResultSize(): Int {
        // 100 before, 100 after and the anchor message: 2*100+1 = 201.
        return (2 * prevNextResultSize) + 1
    }

    /**
     * Automator builds get true without a server call. Otherwise the channel state is reloaded and
     * the stream emits true or the mapped error.
     */
    protected fun refreshChannel(): Observable<Boolean> {
        return Observable.create { emitter ->
            if (BuildConfig.isAutomatorBuild) {
                emitter.onNext(true)
                return@create
            }
            groupChannel.refresh { e ->
                if (e == null) {
                    emitter.onNext(true)
                } else {
                    emitter.onError(dataExtractor.mapErrorFromSendbird(e))
                }
            }
        }
    }

    /**
     * Emits the SDK's reaction event. An error maps through the extractor, and a callback with
     * neither error nor event fails with a bare Throwable.
     */
    override fun addMessageReaction(message: BaseMessage, reactionKey: String): Observable<ReactionEvent> {
        return Observable.create { emitter ->
            groupChannel.addReaction(message, reactionKey) { event, e ->
                if (e != null) {
                    emitter.onError(dataExtractor.mapErrorFromSendbird(e))
                } else if (event != null) {
                    emitter.onNext(event)
                } else {
                    emitter.onError(Throwable())
                }
            }
        }
    }

    /**
     * Removes the reaction, with the same event and error handling as addMessageReaction.
     */
    override fun removeMessageReaction(message: BaseMessage, reactionKey: String): Observable<ReactionEvent> {
        return Observable.create { emitter ->
            groupChannel.deleteReaction(message, reactionKey) { event, e ->
                if (e != null) {
                    emitter.onError(dataExtractor.mapErrorFromSendbird(e))
                } else if (event != null) {
                    emitter.onNext(event)
                } else {
                    emitter.onError(Throwable())
                }
            }
        }
    }
}
