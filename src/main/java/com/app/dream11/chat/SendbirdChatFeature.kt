/*
 * Runs the app's chat feature on the Sendbird SDK: it turns SDK channels, users and messages into
 * the app's chat interfaces and hands them out as RxJava observables. A connect goes getUser, then
 * loginUser, then connectOrRenewToken, which takes stored or server-issued credentials, calls
 * SendbirdChat.connect through loginUserOnSendbird and then registers a push token if none is
 * recorded. lockObject, isConnecting, isDisconnecting, connectionHandlers and requestQueue work
 * together so that overlapping connects share one SDK call and logins wait until a running
 * disconnect ends. A GroupChannelHandler, registered when the SDK initialises, feeds four
 * PublishSubjects (channel data, messages, reactions, typing). createMessageModel routes each
 * incoming BaseMessage by class and custom type into text, GIF, file, contest-card, team-share or
 * admin models, decrypting payloads and caching decoded users.
 */
package com.app.dream11.chat

import android.os.Handler
import android.os.Looper
import android.util.LruCache
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardMessage
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardModel
import com.app.dream11.chat.groups.ChannelData
import com.app.dream11.chat.groups.ChannelEvent
import com.app.dream11.chat.interfaces.IAdminMessage
import com.app.dream11.chat.interfaces.IAdminTemplateMessage
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11.chat.interfaces.IGroupChatChannel
import com.app.dream11.chat.interfaces.IGroupUser
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.interfaces.IOneToOneChatChannel
import com.app.dream11.chat.models.AdminMessageCTA
import com.app.dream11.chat.models.AdminMessageTemplate
import com.app.dream11.chat.models.ChatAdminMessage
import com.app.dream11.chat.models.ChatAutomaticContestCard
import com.app.dream11.chat.models.ChatContestCard
import com.app.dream11.chat.models.ChatContestCardMessage
import com.app.dream11.chat.models.ChatMessageTypeSupportHelper
import com.app.dream11.chat.models.ChatTemplateAdminMessage
import com.app.dream11.chat.models.ChatUser
import com.app.dream11.chat.models.GifStickerMediaMessage
import com.app.dream11.chat.models.GroupChatMessageConstants
import com.app.dream11.chat.models.GroupUser
import com.app.dream11.chat.models.ReplyMessage
import com.app.dream11.chat.models.TextMessage
import com.app.dream11.chat.models.UnsupportedMessage
import com.app.dream11.core.service.PermissionEnum
import com.app.dream11.core.service.graphql.api.ChatAuthParamsQuery
import com.app.dream11.core.service.graphql.api.Social.GetMappedChatOfContestQuery
import com.app.dream11.core.service.graphql.api.Social.GetReportAbuseReasonsQuery
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicTeamShareChatCardQuery
import com.app.dream11.core.service.graphql.api.Social.chat.FetchUnreadCountOfAGroupQuery
import com.app.dream11.core.service.graphql.api.Social.chat.IsUserBannedFromChatQuery
import com.app.dream11.core.service.graphql.api.Social.chat.ReportMessageMutation
import com.app.dream11.core.service.graphql.api.type.EntityType
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.ChatServiceCredentials
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.IAppDataProvider
import com.app.dream11.model.NewEvents
import com.google.gson.Gson
import com.sendbird.android.ConnectionState
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.query.GroupChannelListQueryOrder
import com.sendbird.android.channel.query.MyMemberStateFilter
import com.sendbird.android.collection.CollectionEventSource
import com.sendbird.android.collection.GroupChannelCollection
import com.sendbird.android.collection.GroupChannelContext
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.GroupChannelCollectionHandler
import com.sendbird.android.handler.GroupChannelHandler
import com.sendbird.android.message.AdminMessage
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.ReactionEvent
import com.sendbird.android.message.UserMessage
import com.sendbird.android.params.GroupChannelCollectionCreateParams
import com.sendbird.android.params.GroupChannelCreateParams
import com.sendbird.android.params.GroupChannelListQueryParams
import com.sendbird.android.params.GroupChannelUpdateParams
import com.sendbird.android.push.PushTokenRegistrationStatus
import com.sendbird.android.user.Member
import com.sendbird.android.user.RestrictedUser
import com.sendbird.android.user.User
import io.reactivex.subjects.PublishSubject
import java.io.File
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue
import o.AnalyticsFeature
import o.`$values`
import org.json.JSONException
import org.json.JSONObject
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/**
 * Extends AnalyticsFeature, whose trackEvent the analytics helpers below call, and acts as its own
 * ISendbirdDataExtractor, which is handed to MobitoSendbird while the object is being built.
 */
class SendbirdChatFeature constructor(
    dataProvider: IAppDataProvider, serviceProvider: shared.ServiceProvider
) : AnalyticsFeature(dataProvider, serviceProvider), IChatFeature, ISendbirdDataExtractor {

    /**
     * Keys under which initSendbird registers the connection handler and the channel handler with
     * SendbirdChat.
     */
    private val connectionIdentifier = "com.app.dream11.chat.CONNECTION_IDENTIFIER"
    private val channelIdentifier = "com.app.dream11.chat.CHANNEL_HANDLER"
    /**
     * Registered with the SDK as the connection handler; getUser also pushes CONNECTION_SUCCESS
     * into it, and subscribeNetworkConnectionEventHandler exposes its subject.
     */
    private val networkConnectionHandler = RxNetworkConnectionHandler()
    /**
     * Like the other PublishSubjects here, it delivers only events emitted after a caller
     * subscribes; earlier events are not replayed to late subscribers.
     */
    private val channelMessageEventObservable: PublishSubject<GroupMessageEvent> =
        PublishSubject.create()
    private val messageReactionEventObservable: PublishSubject<MessageReactionEvent> =
        PublishSubject.create()
    private val channelTypingEventObservable = PublishSubject.create<GroupTypingEvent>()
    /**
     * Receives every channel-level change (new message, insert, remove, update, freeze, mute,
     * read) from the SDK handler, the collection handler and the onMessageSent/onMessageRead
     * hooks.
     */
    private var channelDataSubject: PublishSubject<ChannelData> = PublishSubject.create()
    private val sendbirdConnectionService = serviceProvider.getSendbirdConnectionService()
    private val storage = dataProvider.device.getStorageProvider().getPreferences()
    /**
     * Holds work deferred while a disconnect runs; performNextQueueOperation takes one entry each
     * time a connect or disconnect finishes, so queued entries run one after another.
     */
    private val requestQueue: Queue<Any> = ConcurrentLinkedQueue()

    /**
     * True from the start of disconnectSendbird until the SDK's disconnect callback; while set,
     * loginUserOnSendbird queues new logins instead of connecting.
     */
    private var isDisconnecting = false

    /**
     * True while a SendbirdChat.connect call is pending; it is set and cleared together with
     * connectionHandlers so that later callers join the pending call.
     */
    private var isConnecting = false
    private val gson = Gson()
    /**
     * Keeps up to 40 decoded IChatUser objects keyed by user id; entries are only added in
     * getUserObject, so a cached user keeps its decoded name, picture and current-user flag until
     * the LRU evicts it.
     */
    private val userMetaDataCache = LruCache<String, IChatUser>(40)
    /**
     * Emitters waiting on the single pending connect; all of them receive the same result and the
     * set is emptied when the SDK answers.
     */
    private val connectionHandlers = HashSet<ObservableEmitter<IChatUser>>()

    /**
     * Counts connectChat subscriptions; it is volatile for readers, but increments happen under
     * lockObject because ++ is not atomic.
     */
    @Volatile
    private var currentConnection = 0
    /**
     * Supplies canned users and channels for the automator and perf build branches of getUser and
     * getRawGroupChannel.
     */
    private val mobitoSendbird = MobitoSendbird(
        o.MobitoClient,
        getSendBirdDataExtractor()
    )

    /**
     * Maps SDK error codes to user-facing text for mapToErrorModel; for example, a
     * SendbirdException with code 400750 becomes an ErrorModel whose message is the rejoin text.
     * The flood-protection code maps to an empty message, and the two getter-based keys are read
     * while the object is being built.
     */
    private val errorMap = mapOf(
        400108 to "Unable to connect to the chat server. Please try again in a while.",
        400301 to "There seems to be an error with chats. Please try again in a while.",
        900400 to "You cannot join this group because the maximum limit of participants has been reached.",
        400302 to "Unable to connect to the chat server. Please try again in a while.",
        900065 to "Your image was detected as spam and removed. Please upload another image.",
        900066 to "Your image was detected as spam and removed. Please upload another image.",
        800240 to "Something went wrong with your image upload. Please try again.",
        800220 to "Connection problem!",
        800120 to "Connection problem!",
        800180 to "Connection problem!",
        400750 to "You cannot rejoin this group as the group admin has removed you.",
        900060 to "Sharing personal details is restricted on chat to ensure your account's safety and security",
        getFloodProtectionErrorCode() to "",
        getResourceNotFoundErrorCode() to "There seems to be an error with chats. Please try again in a while.",
        400202 to "This participant has already been removed from the group"
    )

    /**
     * Guards connectionHandlers, isConnecting and the initialisation check. JVM monitors are
     * reentrant, so the nested synchronized blocks (disconnectChat into
     * canPerformSendbirdOperation, and the login body inside it) do not deadlock.
     */
    private val lockObject = Any()

    /**
     * Once the app has initialised, the decision is made per group id by GroupChatRules.
     */
    private fun shouldShowNotification(groupId: String): Boolean {
        // while the app is not initialised the notification is always shown
        return if (DreamApplication.getInstance().isInitialized()) {
            common.GroupChatRules.isNotificationAllowed(groupId)
        } else true
    }

    override fun getFeature() = this

    /**
     * False when the SDK has no signed-in user or the argument is null; otherwise the ids are
     * compared.
     */
    fun isCurrentUser(user: User?) =
        SendbirdChat.currentUser != null && user != null && isCurrentUser(user.userId)

    fun isCurrentUser(user: IChatUser?) =
        SendbirdChat.currentUser != null && user != null && isCurrentUser(user.userId)

    /**
     * Returns false whenever SendbirdChat has no current user, because a non-null id never equals
     * null.
     */
    fun isCurrentUser(userId: String): Boolean {
        val user = SendbirdChat.currentUser
        return userId == user?.userId
    }

    /**
     * User and file messages count as supported if their custom type is in either the user-message
     * or the file-message list, whichever class they are; admin messages are always supported, and
     * null or other message classes are not.
     */
    private fun isSupportedMessageType(message: BaseMessage?): Boolean {
        if (message == null) return false
        return if (message is FileMessage || message is UserMessage) {
            ChatMessageTypeSupportHelper.isSupportedUserMessageCustomTypes(message.customType)
                || ChatMessageTypeSupportHelper.isSupportedFileMessageCustomTypes(message.customType)
        } else {
            message is AdminMessage
        }
    }

    /**
     * Does nothing, and calls neither callback, unless the remote flag can_sendbird_SDKInitialised
     * is true; the handlers are registered only after a successful initialise.
     */
    private fun initSendbird(success: (() -> Unit)? = null, failure: (() -> Unit)? = null) {
        if (serviceProvider.getAppService().getBoolean("can_sendbird_SDKInitialised")) {
            sendbirdConnectionService.initialize({
                SendbirdChat.addConnectionHandler(connectionIdentifier, networkConnectionHandler)
                SendbirdChat.addChannelHandler(channelIdentifier, channelEventHandler)
                success?.let { it() }
            }) {
                failure?.let { it() }
            }
        }
    }

    /**
     * Runs success right away when the SDK is initialised. Otherwise it either initialises first,
     * and success or failure then run from initSendbird's callbacks, or it logs and fails when
     * connectIfNotInitialised is false. The initialisation check is made while holding lockObject.
     */
    private fun canPerformSendbirdOperation(
        success: () -> Unit,
        failure: () -> Unit,
        connectIfNotInitialised: Boolean = true
    ) {
        synchronized(lockObject) {
            if (SendbirdChat.isInitialized.not()) {
                if (connectIfNotInitialised) {
                    initSendbird(
                        success = success,
                        failure = failure
                    )
                } else {
                    common.ExceptionLogger.logException(Throwable("Sendbird not initialised"))
                    failure()
                }
                return
            }
            success()
        }
    }

    /**
     * The cast makes a channel of the other kind fail with a ClassCastException, which map
     * delivers as onError.
     */
    override fun getGroupChannelById(id: String): io.reactivex.Observable<IGroupChatChannel> {
        return getGroupById(id).map(
            Function<IChatChannel, IGroupChatChannel> {
                it as IGroupChatChannel
            })
    }

    override fun getOneOnChannelById(id: String): io.reactivex.Observable<IOneToOneChatChannel> {
        return getGroupById(id).map(
            Function<IChatChannel, IOneToOneChatChannel> {
                it as IOneToOneChatChannel
            })
    }

    override fun getSendBirdDataExtractor(): ISendbirdDataExtractor {
        return this
    }

    /**
     * The subscribe methods return the subjects themselves, so callers share one hot stream and
     * get no value until an event occurs.
     */
    override fun subscribeChannelEvents(): io.reactivex.Observable<ChannelData> {
        return channelDataSubject
    }

    override fun subscribeTypingEvent(): io.reactivex.Observable<GroupTypingEvent> {
        return channelTypingEventObservable
    }

    override fun subscribeMessageEvents(): io.reactivex.Observable<GroupMessageEvent> {
        return channelMessageEventObservable
    }

    override fun subscribeMessageReactionEvent(): io.reactivex.Observable<MessageReactionEvent> {
        return messageReactionEventObservable
    }

    /**
     * A first connect uses stored credentials if there are any. If it fails with an ErrorModel
     * whose httpCode is 400302 (mapToErrorModel copies the SDK code into httpCode), it fetches
     * fresh credentials from the server and tries once more; any other error passes through
     * unchanged.
     */
    private fun connectOrRenewToken(): io.reactivex.Observable<IChatUser> {
        return getChatCredentials().flatMap {
            loginUserOnSendbird(it.userId, it.accessToken)
        }.onErrorResumeNext(
            Function<Throwable, io.reactivex.Observable<IChatUser>> {
                if (it.isSendbirdAuthenticationFailed()) {
                    connectSendbirdUsingServerCredentials()
                } else {
                    io.reactivex.Observable.error<IChatUser>(it)
                }
            })
    }

    /**
     * Checks only the ErrorModel httpCode; a raw SendbirdException with the same code does not
     * match.
     */
    private fun Throwable.isSendbirdAuthenticationFailed(): Boolean {
        return this is ErrorModel && this.error.httpCode == 400302
    }

    /**
     * Lists joined channels whose custom type is GROUP_CHAT, DM or X. The handler reacts only to
     * changelog updates, republishing the changed channels as ON_NEW_MESSAGE; added and deleted
     * channels produce no event here.
     */
    override fun getChatListQuery(limit: Int): GroupChannelCollection {
        val types = listOf("GROUP_CHAT", "DM", "X")
        return getGroupChannelQuery(
            types, MyMemberStateFilter.JOINED, limit, object : GroupChannelCollectionHandler {
                override fun onChannelsUpdated(
                    context: GroupChannelContext,
                    channels: List<GroupChannel>
                ) {
                    when (context.collectionEventSource) {
                        CollectionEventSource.CHANNEL_CHANGELOG -> {
                            notifyGroupsOnNewMessage(channels)
                        }

                        else -> {}
                    }
                }

                override fun onChannelsAdded(
                    context: GroupChannelContext,
                    channels: List<GroupChannel>
                ) {
                }

                override fun onChannelsDeleted(
                    context: GroupChannelContext,
                    deletedChannelUrls: List<String>
                ) {
                }
            })
    }

    /**
     * Lists DM channels the current user has been invited to but not joined, capped at 100, with
     * no handler attached, so the caller must read updates itself.
     */
    override fun getChatRequestListQuery(): GroupChannelCollection {
        return getGroupChannelQuery(
            listOf("DM"),
            MyMemberStateFilter.INVITED,
            100,
            handler = null
        )
    }

    /**
     * Scheduled on the io scheduler so that reading the screen name and tracking happen off the
     * thread that called in, which is often an SDK callback.
     */
    private fun sendSendbirdConnectedEvent() {
        io.reactivex.schedulers.Schedulers.io().scheduleDirect {
            val screenName = platformServices.getScreenName()
            trackEvent(o.SendbirdConnectedEvent(o.ScreenNameProperty(screenName)))
        }
    }

    private fun sendSendbirdDisconnectedEvent() {
        io.reactivex.schedulers.Schedulers.io().scheduleDirect {
            val screenName = platformServices.getScreenName()
            trackEvent(o.SendbirdDisconnectedEvent(o.ScreenNameProperty(screenName)))
        }
    }

    /**
     * includeEmpty keeps channels that have no messages yet, and the order puts the channel with
     * the newest last message first; a null filter leaves the SDK's default member-state filter.
     */
    private fun getGroupChannelQuery(
        channelTypes: List<String>,
        filterStatus: MyMemberStateFilter?,
        limit: Int,
        handler: GroupChannelCollectionHandler?
    ): GroupChannelCollection {
        // apply sets every query field before the query is created from params, so all the
        // settings are in place when createMyGroupChannelListQuery runs.
        val params = GroupChannelListQueryParams().apply {
            this.customTypesFilter = channelTypes
            this.includeEmpty = true
            this.limit = limit
            this.order = GroupChannelListQueryOrder.LATEST_LAST_MESSAGE
            if (filterStatus != null) {
                this.myMemberStateFilter = filterStatus
            }
        }
        val query = GroupChannel.createMyGroupChannelListQuery(params)
        val collectionCreateParams = GroupChannelCollectionCreateParams(query).apply {
            if (handler != null) {
                this.groupChannelCollectionHandler = handler
            }
        }
        return SendbirdChat.createGroupChannelCollection(collectionCreateParams)
    }

    /**
     * Automator and perf builds return the canned user without touching the SDK. Otherwise the
     * current SDK session is reused when it belongs to the stored chat user id and is OPEN, and a
     * full login runs when it is not.
     */
    private fun getUser(): io.reactivex.Observable<IChatUser> {
        return try {
            if (o.BuildConfig.isAutomatorBuild || o.BuildConfig.isPerfBuild) {
                io.reactivex.Observable.just(mobitoSendbird.getUser())
            } else {
                if (isUserAlreadyLoggedIn() && isConnected()) {
                    io.reactivex.Observable.just(
                        SendbirdChat.currentUser?.let { getUserObject(it) }
                    )
                } else {
                    loginUser()
                }.doOnNext(Consumer<IChatUser> {
                    networkConnectionHandler.emitEvent(ConnectionEvent.CONNECTION_SUCCESS)
                })
            }
        } catch (e: Exception) {
            io.reactivex.Observable.error(Exception("Chat initialisation error"))
        }
    }

    /**
     * Compares against the id saved in preferences, so after a credential clear the stored id no
     * longer matches and a full login follows.
     */
    private fun isUserAlreadyLoggedIn() =
        SendbirdChat.currentUser?.userId == getChatUserId()

    /**
     * Observable.create defers the work until subscription, so each subscriber starts, or joins,
     * its own login request.
     */
    private fun loginUserOnSendbird(
        userId: String, authToken: String
    ): io.reactivex.Observable<IChatUser> =
        io.reactivex.Observable.create(
            ObservableOnSubscribe<IChatUser> { emitter ->
                loginUserOnSendbird(userId, authToken, emitter)
            })

    /**
     * The first caller starts SendbirdChat.connect and callers that arrive meanwhile attach their
     * emitters to it. A login that arrives during a disconnect is stored as a Triple and replayed
     * by performNextQueueOperation. If the SDK cannot be initialised, the emitter gets an empty
     * Throwable.
     */
    private fun loginUserOnSendbird(
        userId: String, authToken: String, emitter: ObservableEmitter<IChatUser>
    ) {
        canPerformSendbirdOperation({
            // a running connection answers every waiting emitter; a running disconnect queues the login
            if (isConnecting) {
                // Rechecks isConnecting while holding the lock, so an emitter is only added while
                // the connect is still pending and the callback has not yet cleared the set.
                synchronized(lockObject) {
                    if (isConnecting) {
                        connectionHandlers.add(emitter)
                    }
                }
            } else {
                if (isDisconnecting) {
                    requestQueue.add(Triple(userId, authToken, emitter))
                    return@canPerformSendbirdOperation
                }
                // Set before connect is called so that any caller arriving while the SDK works
                // takes the waiting branch.
                isConnecting = true
                connectionHandlers.add(emitter)
                // The callback completes every waiting emitter under lockObject: an SDK error
                // becomes an ErrorModel through mapToErrorModel, and a user is decoded through the
                // cache.
                SendbirdChat.connect(userId, authToken) { user, e ->
                    synchronized(lockObject) {
                        connectionHandlers.forEach { handler ->
                            if (e != null) {
                                // An emitter from Observable.create ignores events after a
                                // terminal onError, so the onComplete that follows has no effect
                                // on failed emitters.
                                handler.onError(e.mapToErrorModel())
                            } else {
                                user?.let {
                                    getUserObject(it)?.let { chatUser ->
                                        handler.onNext(chatUser)
                                    }
                                }
                                // The connected event is tracked once for each waiting emitter, so
                                // two callers sharing one connect produce two events.
                                sendSendbirdConnectedEvent()
                            }
                            handler.onComplete()
                        }
                        // Clearing the set, resetting the flag and only then polling the queue
                        // makes the next queued login start a fresh connect instead of joining the
                        // finished one.
                        connectionHandlers.clear()
                        isConnecting = false
                        performNextQueueOperation()
                    }
                }
            }
        }, {
            emitter.onError(Throwable())
        })
    }

    /**
     * Takes a single entry and returns if the queue is empty; the operation it starts polls again
     * when it finishes, and that is how a longer queue drains.
     */
    fun performNextQueueOperation() {
        // queued logins are stored as Triples, a queued disconnect as 0
        val operation = requestQueue.poll() ?: return
        // The casts rely on loginUserOnSendbird being the only place that adds Triples, always in
        // the order id, token, emitter.
        if (operation is Triple<*, *, *>) {
            @Suppress("UNCHECKED_CAST")
            loginUserOnSendbird(
                operation.first as String,
                operation.second as String,
                operation.third as ObservableEmitter<IChatUser>
            )
        } else if (operation == 0) {
            disconnectChat(false)
        }
    }

    /**
     * The user is passed on only after the push-token step completes, so a slow token registration
     * delays the connected user.
     */
    private fun loginUser(): io.reactivex.Observable<IChatUser> {
        return connectOrRenewToken().flatMap { user ->
            sendFirebaseTokenIfRequired(user)
        }
    }

    override fun subscribeNetworkConnectionEventHandler(): io.reactivex.Observable<ConnectionEvent> {
        return networkConnectionHandler.getSubject()
    }

    override fun isConnected(): Boolean {
        return ConnectionState.OPEN == SendbirdChat.connectionState
    }

    /**
     * The credentials are saved to preferences in doOnNext before they are mapped, so a later
     * getChatCredentials can use them without a network call. A response without data makes the !!
     * throw, and RxJava delivers that as onError.
     */
    private fun getChatCredentialsFromServer(): io.reactivex.Observable<ChatServiceCredentials> {
        return serviceProvider.getApiProvider().getSocialApi().fetchChatAuthParams().doOnNext(
            Consumer<com.apollographql.apollo.api.Response<ChatAuthParamsQuery.Data>> {
                val userId = it.data!!.me.sendBirdToken.userId
                val token = it.data!!.me.sendBirdToken.token
                saveChatAuthParams(userId, token)
            }).map(
            Function<com.apollographql.apollo.api.Response<ChatAuthParamsQuery.Data>, ChatServiceCredentials> {
                ChatServiceCredentials(
                    it.data!!.me.sendBirdToken.userId,
                    it.data!!.me.sendBirdToken.token
                )
            })
    }

    /**
     * Local credentials win if present; otherwise the server is queried.
     */
    private fun getChatCredentials(): io.reactivex.Observable<ChatServiceCredentials> {
        return getChatCredentialsFromLocalStorage()?.let {
            io.reactivex.Observable.just(it)
        } ?: getChatCredentialsFromServer()
    }

    /**
     * Always goes to the server and skips storage, which is why the authentication-failure retry
     * in connectOrRenewToken uses it.
     */
    private fun connectSendbirdUsingServerCredentials(): io.reactivex.Observable<IChatUser> {
        return getChatCredentialsFromServer().flatMap {
            loginUserOnSendbird(it.userId, it.accessToken)
        }
    }

    /**
     * The stored credentials are used only if the stored id equals the string form of the signup
     * data; on a mismatch both values are wiped and null makes callers fetch from the server.
     */
    private fun getChatCredentialsFromLocalStorage(): ChatServiceCredentials? {
        val userId = getChatUserId()
        val userToken = getChatUserToken()
        if (userId != storage.getSignupData().toString()) {
            clearChatCredentials()
            return null
        }
        // A missing id or token also returns null, but without clearing anything.
        if (o.CommonUtils.isNullOrEmpty(userId) || o.CommonUtils.isNullOrEmpty(userToken)) return null
        return ChatServiceCredentials(userId, userToken)
    }

    private fun saveChatAuthParams(userId: String, userToken: String) {
        setChatUserId(userId)
        setChatUserToken(userToken)
    }

    /**
     * The chat id and token are kept in preferences under sb_user_id and sb_user_token, and reads
     * default to an empty string.
     */
    private fun getChatUserId(): String = dataProvider.device.getStorageProvider().getPreferences()
        .getString("sb_user_id", "")

    private fun getChatUserToken(): String = dataProvider.device.getStorageProvider().getPreferences()
        .getString("sb_user_token", "")

    private fun setChatUserId(userId: String) {
        dataProvider.device.getStorageProvider().getPreferences()
            .putString("sb_user_id", userId)
    }

    private fun setChatUserToken(token: String) {
        dataProvider.device.getStorageProvider().getPreferences()
            .putString("sb_user_token", token)
    }

    /**
     * The automator branch picks a canned channel by whether the URL contains
     * sendbird_group_channel, emits it and does not complete. The live branch turns an SDK error
     * into an ErrorModel, emits the channel only if the subscriber is still there, and completes
     * afterwards.
     */
    private fun getRawGroupChannel(channelUrl: String): io.reactivex.Observable<GroupChannel> {
        val valueOf = io.reactivex.Observable.create(ObservableOnSubscribe<GroupChannel> {
            if (common.BuildFlags.isAutomator) {
                val response = if (channelUrl.contains("sendbird_group_channel")) {
                    mobitoSendbird.getChannelInfo("dm_channel_info")
                } else {
                    mobitoSendbird.getChannelInfo("group_channel_info")
                }
                it.onNext(response as GroupChannel)
            } else {
                GroupChannel.getChannel(channelUrl) { groupChannel, sendbirdException ->
                    if (sendbirdException != null) {
                        it.onError(sendbirdException.mapToErrorModel())
                    } else {
                        if (!it.isDisposed) {
                            groupChannel?.let { channel ->
                                it.onNext(channel)
                            }
                        }
                    }
                    // onComplete is called on both paths; after an onError the emitter ignores it.
                    it.onComplete()
                }
            }
        })
        return valueOf
    }

    override fun getGroupById(groupId: String): io.reactivex.Observable<IChatChannel> {
        return getRawGroupChannel(groupId).map(
            Function<GroupChannel, IChatChannel> {
                it.getChatChannel()
            })
    }

    /**
     * currentConnection is incremented under lockObject in the consumer passed to `$values`.
     */
    override fun connectChat(): io.reactivex.Observable<IChatUser> {
        return getUser().`$values`(Consumer<o.getMovementGranularity> {
            synchronized(lockObject) { currentConnection++ }
        })
    }

    /**
     * connectIfNotInitialised is false, so disconnecting never initialises the SDK; if it is not
     * initialised, the exception is only logged and the empty failure callback runs.
     */
    override fun disconnectChat(forceDisconnect: Boolean) {
        synchronized(lockObject) {
            canPerformSendbirdOperation({
                disconnectSendbird(forceDisconnect)
            }, {}, connectIfNotInitialised = false)
        }
    }

    /**
     * When no push token is recorded as registered, registration runs first and its boolean is
     * replaced by the user; otherwise the user is emitted at once.
     */
    private fun sendFirebaseTokenIfRequired(user: IChatUser): io.reactivex.Observable<IChatUser> {
        if (isNotificationTokenRegistered().not()) {
            return sendFirebaseToken().map(
                Function<Boolean, IChatUser> {
                    user
                })
        } else
            return io.reactivex.Observable.just(user)
    }

    override fun isNotificationTokenRegistered(): Boolean {
        return dataProvider.device.getStorageProvider().getPreferences().isPushTokenRegistered()
    }

    /**
     * The registration result is saved as the registered flag, so a false leaves it unset and the
     * next login tries to register again.
     */
    private fun sendFirebaseToken(): io.reactivex.Observable<Boolean> {
        return FirebaseTokenHelper.getToken().flatMap {
            registerForPush(it)
        }.doOnNext(Consumer<Boolean> {
            dataProvider.device.getStorageProvider().getPreferences().setPushTokenRegistered(it)
        })
    }

    /**
     * A SUCCESS status emits true, and the ERROR status and every other status emit false; the
     * observable does not complete in this code.
     */
    override fun registerForPush(token: String): io.reactivex.Observable<Boolean> {
        return io.reactivex.Observable.create(ObservableOnSubscribe<Boolean> { emitter ->
            SendbirdChat.registerPushToken(token, false) { statusCode, e ->
                if (e != null) {
                    emitter.onNext(false)
                }
                when (statusCode) {
                    PushTokenRegistrationStatus.SUCCESS -> {
                        emitter.onNext(true)
                    }

                    PushTokenRegistrationStatus.ERROR -> {
                        emitter.onNext(false)
                    }

                    else -> {
                        emitter.onNext(false)
                    }
                }
            }
        })
    }

    /**
     * Without stored credentials there is nothing to unregister and true is emitted at once.
     * Otherwise it logs in, swaps the user for the push token, removes all push tokens for the
     * user and keeps the first result. Errors become false, and any result or error forces a full
     * disconnect.
     */
    private fun unregisterForPush(): io.reactivex.Observable<Boolean> {
        val credentials = getChatCredentialsFromLocalStorage()
        return if (credentials == null) {
            io.reactivex.Observable.just(true)
        } else {
            val token = FirebaseTokenHelper.getToken()
            loginUser().flatMap { token }.flatMap {
                unregisterPushObservable(it)
            }.take(1L).onErrorReturnItem(false)
                .doOnNext(Consumer<Boolean> { disconnectChat(true) })
                .doOnError(Consumer<Throwable> { disconnectChat(true) })
        }
    }

    /**
     * Clears the cached chat user id and token.
     */
    private fun clearChatCredentials() {
        setChatUserId("")
        setChatUserToken("")
    }

    /**
     * The SDK callback forces a full disconnect and wipes the stored credentials before reporting;
     * the result is true without an SDK error and false with one, and nothing is emitted once the
     * subscriber has gone.
     */
    private fun unregisterPushObservable(unused: String): io.reactivex.Observable<Boolean> {
        val valueOf = io.reactivex.Observable.create(ObservableOnSubscribe<Boolean> { emitter ->
            SendbirdChat.unregisterPushTokenAll { e ->
                disconnectChat(true)
                clearChatCredentials()
                if (e != null && emitter.isDisposed.not()) {
                    emitter.onNext(false)
                } else if (e == null && emitter.isDisposed.not()) {
                    emitter.onNext(true)
                }
                if (emitter.isDisposed.not()) {
                    emitter.onComplete()
                }
            }
        })
        return valueOf
    }

    /**
     * With the remote flag enable_sendbird_local_caching on and no forced disconnect, only the web
     * socket is closed; otherwise a full SDK disconnect runs. Both callbacks track the disconnect,
     * clear isDisconnecting and then start the next queued operation.
     */
    fun disconnectSendbird(shouldCallActualDisconnect: Boolean = false) {
        val shouldMaintainLocalCaching =
            serviceProvider.getAppService().getBoolean("enable_sendbird_local_caching")
        // Set before either call so that logins arriving while the SDK works are queued rather
        // than started.
        isDisconnecting = true
        if (shouldMaintainLocalCaching && !shouldCallActualDisconnect) {
            SendbirdChat.disconnectWebSocket {
                sendSendbirdDisconnectedEvent()
                isDisconnecting = false
                performNextQueueOperation()
            }
        } else {
            SendbirdChat.disconnect {
                sendSendbirdDisconnectedEvent()
                isDisconnecting = false
                performNextQueueOperation()
            }
        }
        // Debug builds also show a toast on the main looper, because the call may run on another
        // thread.
        if (o.CommonUtils.isDebugBuild()) {
            Handler(Looper.getMainLooper()).post {
                o.ToastUtils.showToast(
                    dataProvider.device.context,
                    "Senbird disconnected",
                    0
                )
            }
        }
    }

    /**
     * Registered with the SDK only by a successful initSendbird; every callback republishes SDK
     * events on this object's subjects as app-level channel and message models.
     */
    private val channelEventHandler: GroupChannelHandler =
        object : GroupChannelHandler() {
            // Non-group channels are ignored. A message whose model cannot be built, for example a
            // supported text message with no sender, is dropped before any event is sent.
            override fun onMessageReceived(baseChannel: BaseChannel, message: BaseMessage) {
                if (baseChannel !is GroupChannel) return
                val messageModel = createMessageModel(message) ?: return
                // The channel list update is emitted before the message event, so list screens
                // learn of the new message first.
                baseChannel.getChatChannel().also { chatChannel ->
                    channelDataSubject.onNext(
                        ChannelData(
                            listOf(chatChannel),
                            ChannelEvent.ON_NEW_MESSAGE
                        )
                    )
                    channelMessageEventObservable.onNext(
                        GroupMessageEvent(
                            messageModel, chatChannel.getChannelUrl()
                        )
                    )
                    // show notification
                    if (messageModel !is IAdminMessage && chatChannel.isPushEnabled()) {
                        // A notification is built only for non-admin messages in channels with
                        // push enabled, and it is shown only if shouldShowNotification allows that
                        // chat id.
                        val chatNotificationModel =
                            ChatNotificationModelKt.mapToChatNotificationModel(chatChannel, messageModel)
                        if (shouldShowNotification(chatNotificationModel.getChatId())) {
                            ChatNotificationHelper.makeChatNotification(
                                dataProvider.device.context,
                                chatNotificationModel
                            )
                        }
                    }
                }
            }

            override fun onReactionUpdated(baseChannel: BaseChannel, reactionEvent: ReactionEvent) {
                messageReactionEventObservable.onNext(
                    MessageReactionEvent(
                        baseChannel.url, reactionEvent
                    )
                )
            }

            // Typing users are decoded through the user cache, and an empty list is still emitted
            // when nobody is typing, which lets listeners clear their indicator.
            override fun onTypingStatusUpdated(channel: GroupChannel) {
                val members = mutableListOf<IChatUser>()
                val typingUsers = channel.typingUsers
                typingUsers.forEach {
                    members.add(getUserObject(it))
                }
                channelTypingEventObservable.onNext(GroupTypingEvent(members, channel.url))
            }

            // The current user leaving removes the channel for listeners; someone else leaving is
            // reported as a channel UPDATE.
            override fun onUserLeft(channel: GroupChannel, leftUser: User) {
                if (isCurrentUser(leftUser)) {
                    channelDataSubject.onNext(
                        ChannelData(
                            listOf(channel.getChatChannel()),
                            ChannelEvent.REMOVE
                        )
                    )
                } else {
                    notifyOnGroupUpdate(channel)
                }
            }

            // Invitations raise an UPDATE only for channels that map to one-to-one chats;
            // invitations to group chats are ignored here.
            override fun onUserReceivedInvitation(
                channel: GroupChannel,
                inviter: User?,
                invitees: List<User>
            ) {
                if (channel.getChatChannel() is IOneToOneChatChannel) {
                    notifyOnGroupUpdate(channel)
                }
            }

            // The current user joining inserts the channel for listeners; someone else joining is
            // reported as an UPDATE.
            override fun onUserJoined(channel: GroupChannel, newUser: User) {
                if (isCurrentUser(newUser)) {
                    channelDataSubject.onNext(
                        ChannelData(
                            listOf(channel.getChatChannel()),
                            ChannelEvent.INSERT
                        )
                    )
                } else {
                    notifyOnGroupUpdate(channel)
                }
            }

            // Freeze and unfreeze events are forwarded only for group channels.
            override fun onChannelFrozen(baseChannel: BaseChannel) {
                if (baseChannel is GroupChannel) {
                    channelDataSubject.onNext(
                        ChannelData(
                            listOf(baseChannel.getChatChannel()),
                            ChannelEvent.FREEZE
                        )
                    )
                }
            }

            override fun onChannelUnfrozen(baseChannel: BaseChannel) {
                if (baseChannel is GroupChannel) {
                    channelDataSubject.onNext(
                        ChannelData(
                            listOf(baseChannel.getChatChannel()),
                            ChannelEvent.UNFREEZE
                        )
                    )
                }
            }

            // Only a mute of the current user, matched by the string form of getUserId, emits
            // MUTE; mutes of other members produce no event.
            override fun onUserMuted(baseChannel: BaseChannel, mutedUser: RestrictedUser) {
                if (baseChannel is GroupChannel) {
                    if (this@SendbirdChatFeature.getUserId().toString() == mutedUser.userId) {
                        channelDataSubject.onNext(
                            ChannelData(
                                listOf(baseChannel.getChatChannel()),
                                ChannelEvent.MUTE
                            )
                        )
                    }
                }
            }

        }

    // After channelEventHandler, which a successful initialise registers.
    init {
        // Automator and perf builds give the mock client this device's id before the SDK
        // initialises.
        if (o.BuildConfig.isAutomatorBuild || o.BuildConfig.isPerfBuild) {
            o.MobitoClient.setDeviceId(dataProvider.device.deviceId)
        }
        initSendbird()
    }

    /**
     * Non-group channels are ignored; a group channel is wrapped as a one-element UPDATE.
     */
    fun notifyOnGroupUpdate(group: BaseChannel) {
        if (group is GroupChannel) {
            channelDataSubject.onNext(
                ChannelData(
                    listOf(group.getChatChannel()), ChannelEvent.UPDATE
                )
            )
        }
    }

    /**
     * Non-group channels are filtered out, and an ON_NEW_MESSAGE event is emitted even if none
     * remain, with an empty channel list.
     */
    fun notifyGroupsOnNewMessage(channels: List<BaseChannel>) {
        val sendBirdChannels = channels.filterIsInstance<GroupChannel>()
        val chatChannels = sendBirdChannels.map { it.getChatChannel() }
        channelDataSubject.onNext(
            ChannelData(
                chatChannels,
                ChannelEvent.ON_NEW_MESSAGE
            )
        )
    }

    override fun getMessage(message: BaseMessage?): IMessage? {
        return createMessageModel(message)
    }

    /**
     * Supported messages go to a builder chosen by class and then by custom type, and a builder
     * may return null when the sender is missing. A non-null unsupported message always becomes an
     * UnsupportedMessage, and null returns null.
     */
    private fun createMessageModel(message: BaseMessage?): IMessage? {
        return if (isSupportedMessageType(message)) {
            when (message) {
                is UserMessage -> when (message.customType) {
                    "CONTEST_CARD_MESSAGE" -> createContestCardMessage(message)
                    "TEAM_SHARE_CARD_MESSAGE" -> createTeamShareCardMessage(message)
                    else -> createTextMessageModel(message)
                }

                is FileMessage -> when (message.customType) {
                    "GIF_STICKER_MESSAGE" -> createGifMediaMessage(message)
                    else -> createFileMessageModel(message)
                }

                is AdminMessage -> when (message.customType) {
                    "DREAM11_ADMIN_MESSAGE" -> createAdminTemplateMessageModel(message)
                    else -> createAdminMessageModel(message)
                }

                else -> null
            }
        } else if (message != null) {
            UnsupportedMessage(message) // show UnsupportedMessage
        } else {
            null
        }
    }

    /**
     * REPLY_MESSAGE data is read as JSON for the quoted parent. Any other non-blank data is parsed
     * by Gson into TextMessageData. A parse failure leaves that part null but still builds the
     * message, while a missing sender returns null.
     */
    private fun createTextMessageModel(message: UserMessage): TextMessage? {
        val user = message.sender?.let { getUserObject(it as User) }
        var replyMessage: ReplyMessage? = null
        var messageData: o.TextMessageData? = null
        if (message.customType == "REPLY_MESSAGE") {
            try {
                val data = JSONObject(message.data)
                replyMessage = extractReplyMessage(data)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // try to parse the message data
            if (message.data.trim().isBlank().not()) {
                try {
                    messageData =
                        gson.fromJson(message.data, o.TextMessageData::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return if (user != null) {
            TextMessage(message, user, messageData, replyMessage)
        } else null
    }

    /**
     * Fields are filled in order, so a missing key stops parsing where it is: if the height key is
     * missing, id, type and URL are kept but height and width stay 0. A message without a sender
     * returns null.
     */
    private fun createGifMediaMessage(message: FileMessage): GifStickerMediaMessage? {
        val user = message.sender?.let { getUserObject(it as User) }
        var gifUrl = ""
        var gifId = ""
        var mediaType = ""
        var gifHeight = 0
        var gifWidth = 0
        var replyMessage: ReplyMessage? = null
        var caption: String? = null
        try {
            val data = JSONObject(message.data)
            // Caption and reply are read from the same data object before the GIF fields, so a
            // failure inside the GIF block keeps them.
            caption = ChatFeatureContants.extractFileMessageCaption(data)
            replyMessage = extractReplyMessage(data)
            val gifDataObject =
                data.getJSONObject(GroupChatMessageConstants.GroupChatMessageContractConstant.GIF_STICKER_KEY)
            gifId =
                gifDataObject.getString(GroupChatMessageConstants.GroupChatMessageContractConstant.GIF_STICKER_MEDIA_ID_KEY)
            mediaType =
                gifDataObject.getString(GroupChatMessageConstants.GroupChatMessageContractConstant.GIF_STICKER_MEDIA_TYPE_KEY)
            gifUrl =
                gifDataObject.getString(GroupChatMessageConstants.GroupChatMessageContractConstant.GIF_STICKER_MEDIA_URL_KEY)
            gifHeight =
                gifDataObject.getInt(GroupChatMessageConstants.GroupChatMessageContractConstant.GIF_STICKER_HEIGHT)
            gifWidth =
                gifDataObject.getInt(GroupChatMessageConstants.GroupChatMessageContractConstant.GIF_STICKER_WIDTH)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return if (user != null) {
            GifStickerMediaMessage(
                message, caption, user, replyMessage, gifId, mediaType, gifUrl, gifHeight, gifWidth
            )
        } else null
    }

    /**
     * FILE_IMAGE_REPLY_MESSAGE data is JSON holding the reply and caption; for any other custom
     * type the raw data string is used as the caption.
     */
    private fun createFileMessageModel(message: FileMessage): com.app.dream11.chat.models.FileMessage? {
        val user = message.sender?.let { getUserObject(it as User) }
        var caption: String? = null
        var replyMessage: ReplyMessage? = null
        if (message.customType == "FILE_IMAGE_REPLY_MESSAGE") {
            try {
                val data = JSONObject(message.data)
                replyMessage = extractReplyMessage(data)
                caption = ChatFeatureContants.extractFileMessageCaption(data)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            caption = message.data
        }
        return if (user != null) {
            com.app.dream11.chat.models.FileMessage(
                message,
                caption,
                user,
                replyMessage
            )
        } else null
    }

    /**
     * The payload is decrypted first. A null decryption or a JSON error leaves the card null, but
     * the message is still built. queryObservable is passed along so the card can fetch live
     * contest data later.
     */
    private fun createContestCardMessage(message: UserMessage): ChatContestCardMessage? {
        val user = message.sender?.let { getUserObject(it as User) }
        var chatContestCard: ChatContestCard? = null
        dataProvider.device.decrypt(message.data)?.let { it: String ->
            try {
                val jsonObject = JSONObject(it)
                val cardData =
                    jsonObject.getString(GroupChatMessageConstants.GroupChatMessageContractConstant.CONTEST_CARD_KEY)
                chatContestCard = gson.fromJson(cardData, ChatContestCard::class.java)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        return if (user != null) ChatContestCardMessage(
            message, user, null, chatContestCard, queryObservable
        )
        else null
    }

    /**
     * Decrypts the data and parses the team-share card, then stores the site name with its first
     * character upper-cased as the site tag, so "cricket" becomes "Cricket". The remote
     * team_share_enabled flag and the fetch lambda are passed into the model.
     */
    private fun createTeamShareCardMessage(message: UserMessage): TeamShareCardMessage? {
        val user = message.sender?.let { getUserObject(it as User) }
        var teamShareCardModel: TeamShareCardModel? = null
        dataProvider.device.decrypt(message.data)?.let { it: String ->
            try {
                val jsonObject = JSONObject(it)
                val teamShareCardData =
                    jsonObject.getString(GroupChatMessageConstants.GroupChatMessageContractConstant.TEAM_SHARE_CARD_KEY)
                teamShareCardModel = gson.fromJson(
                    teamShareCardData, TeamShareCardModel::class.java
                ).apply {
                    match.setSiteTag(match.site.replaceFirstChar { char -> char.uppercaseChar() })
                }

            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        return if (user != null) TeamShareCardMessage(
            message,
            user,
            null,
            teamShareCardModel,
            isTeamShareInChatEnabled(),
            teamShareQueryObservable
        )
        else null
    }

    private fun isTeamShareInChatEnabled(): Boolean {
        return serviceProvider.getAppService()
            .getBoolean("team_share_enabled")
    }

    /**
     * Passes the arguments straight to the social API in slug, slate, match, contest order; the
     * named arguments in queryObservable map the card fields onto them.
     */
    fun getContestDynamicCardData(
        slateId: Int, matchId: Int, contestId: String, wlsSlug: String
    ): io.reactivex.Observable<DynamicContestChatCardQuery.Data> {

        val id = serviceProvider.getApiProvider().getSocialApi().fetchDynamicContestCard(
            wlsSlug,
            slateId,
            matchId,
            contestId
        )
        return id
    }

    /**
     * Builds the dynamic team-share request from the card's match: the slug, the tour id as the
     * slate id, the match id converted with toInt and the contest meta id.
     */
    private val teamShareQueryObservable: (TeamShareCardModel) -> io.reactivex.Observable<DynamicTeamShareChatCardQuery.Data> =
        { request ->
            serviceProvider.getApiProvider().getSocialApi().fetchDynamicTeamShareCard(
                request.match.wcsSlug,
                request.match.tour.tourId,
                request.match.matchId.toInt(),
                request.match.contestCommonMeta.id
            )
        }

    /**
     * Uses the tour id as the slate id and an empty slug when wlsSlug is null; errors are printed
     * but still reach the subscriber, because doOnError does not handle them.
     */
    val queryObservable: (ChatContestCard) -> io.reactivex.Observable<DynamicContestChatCardQuery.Data> =
        { request ->
            getContestDynamicCardData(
                slateId = request.match.tour.tourId,
                matchId = request.match.matchId,
                contestId = request.match.contestCardMetaInfo.id,
                wlsSlug = request.match.wlsSlug.orEmpty()
            ).doOnError(Consumer<Throwable> {
                it.printStackTrace()
            })
        }

    /**
     * The parent message is decrypted if possible, and the raw string is used when decrypt returns
     * null. It is marked supported when its custom type is in either supported list, and any
     * failure, including a missing parent key, gives null.
     */
    private fun extractReplyMessage(data: JSONObject): ReplyMessage? {
        var replyMessage: ReplyMessage? = null
        try {
            val parentMessageJsonString =
                data.getString(GroupChatMessageConstants.GroupChatMessageContractConstant.PARENT_MESSAGE_MESSAGE_KEY)
            val decryptedMessageText =
                dataProvider.device.decrypt(parentMessageJsonString)
                    ?: parentMessageJsonString
            replyMessage =
                ChatFeatureContants.deserializeReplyMessageObject(decryptedMessageText)
            replyMessage?.let {
                it.setSupportedReplyMessage(
                    ChatMessageTypeSupportHelper.isSupportedUserMessageCustomTypes(
                        it.customType
                    ) || ChatMessageTypeSupportHelper.isSupportedFileMessageCustomTypes(
                        it.customType
                    )
                )
            }
        } catch (e: Exception) {
            replyMessage = null
        }
        return replyMessage
    }

    /**
     * Reads automatedMessage.content from the admin data, with every field optional. Values are
     * assigned as they are parsed, so an exception keeps what was read so far: content whose cta
     * lacks "text" ends with title, subtitle, push flag and icon set but cta null. The method then
     * falls through to the plain template built at the end.
     */
    private fun createAdminTemplateMessageModel(message: AdminMessage): IAdminTemplateMessage {
        var title: String? = null
        var subtitle: String? = null
        var cta: AdminMessageCTA? = null
        var iconUrl: String? = null
        var shouldSendPush = false
        var templateName: String? = null
        try {
            message.data?.let {
                val dataContentObject = JSONObject(it).getJSONObject("automatedMessage")
                    .getJSONObject("content")
                templateName =
                    if (dataContentObject.has("type")) dataContentObject.getString("type") else null
                if (dataContentObject.has("title")) {
                    title = o.JsonUtils.getValueOrNull(
                        dataContentObject.getJSONObject("title"), "text"
                    ) as String?
                }
                if (dataContentObject.has("subTitle")) {
                    subtitle = o.JsonUtils.getValueOrNull(
                        dataContentObject.getJSONObject("subTitle"), "text"
                    ) as String?
                }
                if (dataContentObject.has("sendPush")) {
                    shouldSendPush = dataContentObject.getBoolean("sendPush")
                }
                if (dataContentObject.has("icon")) {
                    iconUrl = o.JsonUtils.getValueOrNull(
                        dataContentObject.getJSONObject("icon"), "iconUrl"
                    ) as String?
                }
                // The CTA is gated on the app's version code. Absent bounds are passed as -1 to
                // isAppVersionCodeExist. If the version fails the check, the update CTA is shown
                // only when shouldShowAppUpdateIfCTANotSupported is true, and otherwise there is
                // no CTA.
                if (dataContentObject.has("cta")) {
                    val ctaObject = dataContentObject.getJSONObject("cta")
                    val androidJsonObject: JSONObject = ctaObject.getJSONObject("android")
                    val minVersion: Int =
                        androidJsonObject.optInt("minVersion", -1)
                    val maxVersion: Int =
                        androidJsonObject.optInt("maxVersion", -1)
                    val ctaText = ctaObject.getString("text")
                    val ctaPath = ctaObject.getString("path")
                    val shouldShowCTAIfNotSupported: Boolean = ctaObject.optBoolean(
                        "shouldShowAppUpdateIfCTANotSupported",
                        false
                    )
                    cta = if (o.CommonUtils.isAppVersionCodeExist(
                            dataProvider.device.getAppVersionCode(),
                            minVersion,
                            maxVersion
                        )
                    ) {
                        AdminMessageCTA(ctaText, ctaPath)
                    } else if (shouldShowCTAIfNotSupported) {
                        AdminMessageCTA("Update App", "https://www.contoso.example/update-app")
                    } else {
                        null
                    }
                }
                // Only templates whose name starts with rc and that carry a data block become
                // automatic contest cards. Any other template, or one with no data, falls through
                // to the plain template.
                if (dataContentObject.has("data")) {
                    val templateDataObject = dataContentObject.getJSONObject("data")
                    if (hasAutomaticContestCardInfo(templateName)) {
                        val chatAdminMessageTemplate =
                            AdminMessageTemplate(title, subtitle, cta, iconUrl, templateName)
                        val contestCardString =
                            templateDataObject.getString("text").let { text ->
                                dataProvider.device.decrypt(text)
                            }
                        // If decrypting data.text gives null, a template message is returned with
                        // the extra true argument instead of a card; a card string that does not
                        // parse throws, is caught, and yields the plain template.
                        return contestCardString?.let {
                            val jsonObject = JSONObject(contestCardString)
                            val cardData =
                                jsonObject.getString(GroupChatMessageConstants.GroupChatMessageContractConstant.CONTEST_CARD_KEY)
                            val chatContestCard =
                                gson.fromJson(cardData, ChatContestCard::class.java)
                            ChatAutomaticContestCard(
                                message,
                                chatAdminMessageTemplate,
                                shouldSendPush,
                                chatContestCard,
                                queryObservable
                            )
                        } ?: run {
                            ChatTemplateAdminMessage(
                                message,
                                AdminMessageTemplate(
                                    title,
                                    subtitle,
                                    cta,
                                    iconUrl,
                                    templateName
                                ),
                                shouldSendPush,
                                true
                            )
                        }
                    }
                }

            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return ChatTemplateAdminMessage(
            message,
            AdminMessageTemplate(
                title,
                subtitle,
                cta,
                iconUrl,
                templateName
            ),
            shouldSendPush
        )
    }

    /**
     * "rc_contest" gives true, while null or any other prefix gives false.
     */
    private fun hasAutomaticContestCardInfo(templateName: String?) =
        templateName?.startsWith("rc") == true

    private fun createAdminMessageModel(message: AdminMessage) =
        ChatAdminMessage(message)

    /**
     * Decodes the profile picture and the first name from metadata only on a cache miss. The
     * current-user flag is computed at that moment and cached with the user.
     */
    private fun getUserObject(user: User): IChatUser {
        val chatUser = userMetaDataCache.get(user.userId) ?: run {
            val profileUrl = user.getDecryptedProfilePic()
            val isCurrentUser = this.isCurrentUser(user)
            val metaData = user.getDecryptedMetaData()
            val firstName = metaData?.getFirstNameFromMetaData()
            val chatUser =
                ChatUser(
                    user,
                    firstName,
                    profileUrl,
                    isCurrentUser
                )
            userMetaDataCache.put(user.userId, chatUser)
            chatUser
        }
        return chatUser
    }

    override fun trackChatEvents(event: NewEvents) {
        super.trackEvent(event)
    }

    override fun trackChatEvents(trackable: o.TrackableEvent) {
        super.trackEvent(trackable)
    }

    /**
     * Screen is passed both as the list-screen and the list-source property; tracking runs on the
     * io scheduler.
     */
    override fun trackChatListLoadedEvent(screen: String, numberOfGroups: Int) {
        io.reactivex.schedulers.Schedulers.io().scheduleDirect {
            trackEvent(
                o.ChatListLoadedEvent(
                    o.NumberOfGroupsProperty(numberOfGroups),
                    o.ChatListScreenProperty(screen),
                    o.ChatListSourceProperty(screen)
                ))
        }
    }

    /**
     * Emits whether the package com.whatsapp is installed and starts the share only when it is;
     * false means nothing was shared.
     */
    override fun shareGroupOnWhatsApp(groupInfo: String): io.reactivex.Observable<Boolean> {
        return io.reactivex.Observable.just(
            serviceProvider.getPlatformUtils().isAppInstalled("com.whatsapp")
        ).flatMap { installed ->
            if (installed) {
                serviceProvider.getPlatformUtils().shareOnWhatsApp(groupInfo)
            }
            io.reactivex.Observable.just(installed)
        }
    }

    /**
     * The id is appended without URL encoding; getGroupUrl returns the same string.
     */
    override fun getGroupInviteLink(groupId: String): String {
        return "https://www.contoso.example/groups?groupId=" + groupId
    }

    override fun getGroupUrl(groupId: String): String {
        return getGroupInviteLink(groupId)
    }

    /**
     * Credentials are cleared on a value, on an error and again in doFinally, so they are wiped
     * whatever the outcome; the `$values` consumer forces a disconnect.
     */
    override fun logoutFromChat(): io.reactivex.Observable<Boolean> {
        return unregisterForPush().`$values`(Consumer<o.getMovementGranularity> {
            disconnectChat(true)
        }).doOnNext(Consumer<Boolean> { clearChatCredentials() })
            .doOnError(Consumer<Throwable> { clearChatCredentials() })
            .doFinally { clearChatCredentials() }
    }

    override fun requestStoragePermission(): io.reactivex.Observable<PermissionEnum> {
        return platformServices.askForStorageWritePermission()
    }

    /**
     * The channel URL is the device hash of name, current millis and a random number, so two
     * creates with the same name get different URLs; a null hash fails with the default error. The
     * group is public, persistent, non-distinct and super, and the current user is its operator.
     */
    @Throws(JSONException::class)
    override fun requestGroupCreate(
        groupName: String,
        description: String?,
        imagePath: String?,
        customType: String
    ): io.reactivex.Observable<IChatChannel> {
        val msg = "$groupName+${System.currentTimeMillis()}+${Math.random()}"
        val channelURL =
            dataProvider.device.hash(msg)
                ?: return io.reactivex.Observable.error(
                    getDefaultErrorModel()
                )

        val params = GroupChannelCreateParams()
        params.isPublic = true
        params.isEphemeral = false
        params.isDistinct = false
        params.isSuper = true
        params.operatorUserIds = listOf(getUserId().toString())
        params.name = groupName
        params.channelUrl = channelURL
        params.data = getDataInJson(description)
        params.customType = customType
        // A cover image file is attached only for a non-empty path; the description is stored as
        // JSON, see getDataInJson.
        if (o.CommonUtils.isNullOrEmpty(imagePath).not()) {
            params.coverImage = getFileFromImagePath(imagePath)
        }
        return createChannel(params).map(
            Function<GroupChannel, IChatChannel> {
                it.getChatChannel()
            })
    }

    /**
     * Null name or description leaves that field unchanged. A URL image path is set as coverUrl
     * and a local path is uploaded as a file; a null or empty path sets coverUrl to an empty
     * string. The channel is fetched first and then updated.
     */
    @Throws(JSONException::class)
    override fun requestGroupUpdate(
        groupChannelUrl: String, name: String?, description: String?, imagePath: String?
    ): io.reactivex.Observable<Boolean> {
        val params = GroupChannelUpdateParams()
        name?.let { params.name = it }
        description?.let { params.data = getDataInJson(it) }
        if (o.CommonUtils.isNullOrEmpty(imagePath).not()) {
            if (o.CommonUtils.isUrl(imagePath)) {
                params.coverUrl = imagePath
            } else {
                params.coverImage = getFileFromImagePath(imagePath)
            }
        } else {
            params.coverUrl = ""
        }
        val groupUpdateSubject = getRawGroupChannel(groupChannelUrl).flatMap {
            updateChannel(it, params)
        }
        return groupUpdateSubject
    }

    /**
     * Lets the chat UI report its own sends and reads so that list subscribers re-sort or clear
     * unread counts; non-group channels are ignored.
     */
    override fun onMessageSent(groupChannel: BaseChannel) {
        if (groupChannel is GroupChannel) {
            channelDataSubject.onNext(
                ChannelData(
                    listOf(groupChannel.getChatChannel()),
                    ChannelEvent.ON_NEW_MESSAGE
                )
            )
        }
    }

    override fun onMessageRead(groupChannel: BaseChannel) {
        if (groupChannel is GroupChannel) {
            channelDataSubject.onNext(
                ChannelData(
                    listOf(groupChannel.getChatChannel()),
                    ChannelEvent.MESSAGES_READ
                )
            )
        }
    }

    /**
     * An SDK error is mapped and emitted as onError; a channel, if any, is then offered, and
     * onComplete follows, which the emitter ignores after an error.
     */
    private fun createChannel(params: GroupChannelCreateParams): io.reactivex.Observable<GroupChannel> {
        return io.reactivex.Observable.create(ObservableOnSubscribe<GroupChannel> { emitter ->
            GroupChannel.createChannel(params) { groupChannel, e ->
                if (e != null) {
                    emitter.onError(e.mapToErrorModel())
                }
                groupChannel?.let { channel ->
                    emitter.onNext(channel)
                }
                emitter.onComplete()
            }
        })
    }

    /**
     * Emits true on success or a mapped error on failure, and in both cases then publishes an
     * UPDATE for the channel object it was given.
     */
    private fun updateChannel(
        channel: GroupChannel,
        params: GroupChannelUpdateParams
    ): io.reactivex.Observable<Boolean> {
        return io.reactivex.Observable.create(ObservableOnSubscribe<Boolean> { emitter ->
            channel.updateChannel(params) { groupChannel, e ->
                if (e != null) {
                    emitter.onError(e.mapToErrorModel())
                    emitter.onComplete()
                } else {
                    emitter.onNext(true)
                    emitter.onComplete()
                }
                notifyOnGroupUpdate(group = channel)
            }
        })
    }

    private fun getFileFromImagePath(path: String?): File? {
        return path?.let { File(it) }
    }

    /**
     * Wraps the description as {"desc": ...}, so "Weekend league" becomes {"desc":"Weekend
     * league"}; a null description returns null.
     */
    @Throws(JSONException::class)
    private fun getDataInJson(description: String?): String? {
        return description?.let { desc ->
            JSONObject().apply {
                put("desc", desc)
            }.toString()
        }
    }

    override fun getUserInfo(chatUser: User) = getUserObject(chatUser)


    override fun copyGroupInfo(groupInfo: String) {
        serviceProvider.getPlatformUtils().copyToClipboard(groupInfo)
    }

    override fun shareGroupInfo(groupInfo: String) {
        serviceProvider.getPlatformUtils().shareText("Contoso Group", groupInfo)
    }

    /**
     * Unlike getUserObject this builds a new GroupUser on every call, without the cache, and
     * decodes picture and name each time.
     */
    override fun getGroupUser(member: Member): IGroupUser {
        val user = member as User
        val profileUrl = user.getDecryptedProfilePic()
        val isCurrentUser = this.isCurrentUser(user)
        val userName = user.getDecryptedMetaData()?.getFirstNameFromMetaData()
        return GroupUser(
            member,
            userName,
            profileUrl,
            isCurrentUser
        )
    }

    override fun getUserBanTime(): Long {
        return serviceProvider.getAppService()
            .getLong("group_user_ban_time_in_seconds")
    }

    override fun onGroupMuteStatusChanged(groupChannel: BaseChannel) {
        notifyOnGroupUpdate(group = groupChannel)
    }

    override fun mapErrorFromSendbird(throwable: Throwable): ErrorModel {
        return throwable.mapToErrorModel()
    }

    /**
     * A SendbirdException whose code is in errorMap gets the mapped text as both msgText and
     * message plus its code; another SendbirdException gets only the code. Any other Throwable
     * becomes an empty ErrorModel.
     */
    private fun Throwable.mapToErrorModel(): ErrorModel {
        if (this is SendbirdException && errorMap.containsKey(this.code)) {
            return ErrorModel().also {
                it.error.msgText = errorMap[this.code]
                it.error.message = errorMap[this.code]
                it.error.httpCode = this.code
                it.error.code = this.code.toString()
            }

        }
        return ErrorModel().also {
            if (this is SendbirdException) {
                it.error.httpCode = this.code
                it.error.code = this.code.toString()
            }
        }
    }

    private fun User.getDecryptedProfilePic(): String? {
        return dataProvider.device.decrypt(profileUrl)
    }

    /**
     * Metadata that cannot be decrypted or parsed gives null instead of throwing.
     */
    private fun User.getDecryptedMetaData(): JSONObject? {
        var data: JSONObject? = null
        try {
            val decryptedMetaData = dataProvider.device
                .decryptMetaData(userMetaData)
            data = JSONObject(decryptedMetaData)
        } catch (e: Exception) {
            // meta data that cannot be decrypted or parsed is treated as missing
        }
        return data
    }

    /**
     * getString throws JSONException when "fn" is absent; getUserObject and getGroupUser do not
     * catch it, so it reaches their callers.
     */
    private fun JSONObject.getFirstNameFromMetaData(): String {
        return getString("fn")
    }

    /**
     * Each call builds a fresh IChatChannel from the SDK channel, passing this feature in as well.
     */
    private fun GroupChannel.getChatChannel(): IChatChannel {
        return ChatFeatureContants.getChannelFromGroupChannel(
            this, this@SendbirdChatFeature
        )
    }

    /**
     * The remote quality value is clamped to 0 to 100: 150 becomes 100, -5 becomes 0 and 70 stays
     * 70.
     */
    private fun getCompressionPercentage(): Int {
        val compressionQuality =
            serviceProvider.getAppService()
                .getLong("image_compression_quality").toInt()
        return if (compressionQuality > 100) 100
        else if (compressionQuality < 0) 0 else compressionQuality
    }

    override fun compressImage(
        filePath: String, outWidth: Int, outHeight: Int
    ): io.reactivex.Observable<File> {
        val compressionPercentage: Int = getCompressionPercentage()
        return serviceProvider.getPlatformUtils().compressImage(
            filePath, outWidth, outHeight, compressionPercentage
        )
    }

    override fun deleteCompressedFile(filePath: String): Boolean {
        return serviceProvider.getPlatformUtils().deleteFile(File(filePath))
    }

    override fun getStringFromStorage(key: String): String {
        return database.getPreferences().getString(key, "")
    }

    override fun setStringToStorage(key: String, value: String) {
        database.getPreferences().putString(key, value)
    }

    override fun getMessageReportReasonListing(entityType: EntityType): io.reactivex.Observable<com.apollographql.apollo.api.Response<GetReportAbuseReasonsQuery.Data>> {
        return serviceProvider.getApiProvider().getSocialApi().fetchReportAbuseReasons(entityType)
    }

    override fun getCommunityGuidelinesUrl(): String {
        return serviceProvider.getAppService().getString("community_guidelines_url")
    }

    override fun getGroupLeaderboardUrl(): String {
        return serviceProvider.getAppService().getString("group_leaderborad_url")
    }

    override fun reportAbuseMessage(
        tenantId: Int,
        reasonId: Int,
        reason: String,
        userComments: String,
        channelUrl: String,
        messageId: String,
    ): io.reactivex.Observable<com.apollographql.apollo.api.Response<ReportMessageMutation.Data>> {
        return serviceProvider.getApiProvider().getSocialApi().reportMessage(
            tenantId,
            reasonId,
            reason,
            userComments,
            channelUrl,
            messageId
        )
    }

    override fun getReportProfileReasonListing(): io.reactivex.Observable<com.apollographql.apollo.api.Response<GetReportAbuseReasonsQuery.Data>> {
        return serviceProvider.getApiProvider().getSocialApi().fetchReportAbuseReasons(EntityType.PROFILE_PICTURE)
    }

    override fun showToastAtCenterOfScreen(message: String) {
        serviceProvider.getPlatformUtils().showToastAtCenter(message)
    }

    override fun getEncryptedData(plainText: String): String? {
        return dataProvider.device.encrypt(plainText)
    }

    override fun isUserBannedFromChat(): io.reactivex.Observable<IsUserBannedFromChatQuery.Data> {
        return serviceProvider.getApiProvider().getSocialApi().isUserBannedFromChat(getUserId())
    }

    override fun isReportMessageEnableInDM(): Boolean {
        return serviceProvider.getAppService().getBoolean("enable_report_message_in_dm")
    }

    override fun getMappedChatForContest(contestId: String): io.reactivex.Observable<GetMappedChatOfContestQuery.Data> {
        return serviceProvider.getApiProvider().getSocialApi().fetchMappedChatOfContest(contestId)
    }

    /**
     * A missing count is thrown as an exception inside map, so subscribers get onError instead of
     * a value.
     */
    override fun getUnreadCountOfAGroup(groupId: String): io.reactivex.Observable<Int> {
        return serviceProvider.getApiProvider()
            .getSocialApi().fetchUnreadCountOfAGroup(groupId).map(
                Function<FetchUnreadCountOfAGroupQuery.Data, Int> {
                    it.channelUnreadMessageCount
                        ?: throw Exception("Unread count not present")
                })
    }

    /**
     * These codes are shared with errorMap and with callers that compare against SDK error codes;
     * the flood-protection and resource-not-found getters are read while errorMap is being built.
     */
    override fun getAckTimeoutErrorCode(): Int {
        return 800120
    }

    override fun getFloodProtectionErrorCode(): Int {
        return 900200
    }

    override fun getRequestFailedErrorCode(): Int {
        return 800220
    }

    override fun getResourceNotFoundErrorCode(): Int {
        return 400201
    }
}
