// Stand-in for the Sendbird Chat SDK's SendbirdChat entry point (sendbird-chat is not served). It
// starts a client of the in-memory chat service (InMemoryChatService): no server is reached.
package com.sendbird.android

import com.sendbird.android.collection.GroupChannelCollection
import com.sendbird.android.collection.MessageCollection
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.BaseChannelHandler
import com.sendbird.android.handler.CompletionHandler
import com.sendbird.android.handler.ConnectHandler
import com.sendbird.android.handler.ConnectionHandler
import com.sendbird.android.handler.DisconnectHandler
import com.sendbird.android.handler.PushRequestCompleteHandler
import com.sendbird.android.handler.InitResultHandler
import com.sendbird.android.internal.main.SendbirdChatMain
import com.sendbird.android.internal.main.SendbirdChatMainKt
import com.sendbird.android.params.GroupChannelCollectionCreateParams
import com.sendbird.android.params.InitParams
import com.sendbird.android.params.MessageCollectionCreateParams
import com.sendbird.android.push.PushTokenRegistrationStatus
import com.sendbird.android.user.User
import java.util.concurrent.ConcurrentHashMap

object SendbirdChat {
    internal const val ERR_INVALID_INITIALIZATION = 800100
    internal const val ERR_CONNECTION_REQUIRED = 800101
    internal const val ERR_INVALID_ACCESS_TOKEN = 400302

    private var initParams: InitParams? = null
    private var sendbirdChatMain: SendbirdChatMain? = null

    @JvmStatic
    fun init(params: InitParams, handler: InitResultHandler) {
        if (params.appId.isNullOrBlank()) {
            handler.onInitFailed(SendbirdException("App ID should contain a valid value.", ERR_INVALID_INITIALIZATION))
            return
        }
        initParams = params
        if (SendbirdChatMainKt.shouldCreateNewMain(sendbirdChatMain, params)) sendbirdChatMain = SendbirdChatMain(params)
        handler.onInitSucceed()
    }

    @JvmStatic
    val isInitialized: Boolean
        get() = initParams != null

    @JvmStatic
    val applicationId: String?
        get() = initParams?.appId

    /** The connected user, or null before connect. */
    @JvmStatic
    val currentUser: User?
        get() = InMemoryChatService.currentUser

    /**
     * Logs the user in. The service would check the access token that the app's backend issued;
     * the stand-in accepts any token that is not blank.
     */
    @JvmStatic
    fun connect(userId: String, authToken: String?, handler: ConnectHandler?) {
        val error = when {
            initParams == null ->
                SendbirdException("SendbirdChat instance hasn't been initialized.", ERR_CONNECTION_REQUIRED)
            // A null token is refused here too. The SDK instead sends the connection to the
            // server, which allows it when the application does not require access tokens.
            authToken.isNullOrBlank() -> SendbirdException("Invalid access token.", ERR_INVALID_ACCESS_TOKEN)
            else -> null
        }
        if (error == null) {
            InMemoryChatService.currentUser = InMemoryChatService.user(userId)
            // The state goes straight from CLOSED to OPEN, so CONNECTING is never reported. The
            // SDK reports CONNECTING while it opens the connection.
            state = ConnectionState.OPEN
        }
        InMemoryChatService.answer {
            if (error == null) connectionHandlers.values.forEach { it.onConnected(userId) }
            handler?.onConnected(if (error == null) currentUser else null, error)
        }
    }

    @Volatile
    private var state = ConnectionState.CLOSED
    private val connectionHandlers = ConcurrentHashMap<String, ConnectionHandler>()
    internal val channelHandlers = ConcurrentHashMap<String, BaseChannelHandler>()

    @JvmStatic
    val connectionState: ConnectionState
        get() = state

    /** A handler added again under the same identifier replaces the earlier one. */
    @JvmStatic
    fun addConnectionHandler(identifier: String, handler: ConnectionHandler) {
        connectionHandlers[identifier] = handler
    }

    @JvmStatic
    fun addChannelHandler(identifier: String, handler: BaseChannelHandler) {
        channelHandlers[identifier] = handler
    }

    /** Logs the user out: the connection is closed and the current user forgotten. */
    @JvmStatic
    fun disconnect(handler: DisconnectHandler?) {
        val userId = currentUser?.userId
        InMemoryChatService.currentUser = null
        close(userId, handler)
    }

    /** Closes the connection but keeps the current user (and the local cache) for the next connect. */
    @JvmStatic
    fun disconnectWebSocket(handler: DisconnectHandler?) = close(currentUser?.userId, handler)

    private fun close(userId: String?, handler: DisconnectHandler?) {
        val wasOpen = state == ConnectionState.OPEN
        state = ConnectionState.CLOSED
        InMemoryChatService.answer {
            if (wasOpen && userId != null) connectionHandlers.values.forEach { it.onDisconnected(userId) }
            handler?.onDisconnected()
        }
    }

    /** Registers the device's push token for the connected user; unique drops the user's other tokens. */
    @JvmStatic
    fun registerPushToken(token: String, unique: Boolean, handler: PushRequestCompleteHandler?) {
        val user = currentUser
        // Without a connection this stub answers ERROR and keeps nothing. The SDK answers PENDING
        // and registers the token once the user connects.
        if (user == null || state != ConnectionState.OPEN) {
            val e = SendbirdException("Connection must be made before registering a push token.", ERR_CONNECTION_REQUIRED)
            InMemoryChatService.answer { handler?.onComplete(PushTokenRegistrationStatus.ERROR, e) }
            return
        }
        InMemoryChatService.registerPushToken(user.userId, token, unique)
        InMemoryChatService.answer { handler?.onComplete(PushTokenRegistrationStatus.SUCCESS, null) }
    }

    /** Removes every push token of the connected user. */
    @JvmStatic
    fun unregisterPushTokenAll(handler: CompletionHandler?) {
        val user = currentUser
        val e = if (user == null || state != ConnectionState.OPEN) {
            SendbirdException("Connection must be made before unregistering push tokens.", ERR_CONNECTION_REQUIRED)
        } else {
            InMemoryChatService.unregisterPushTokens(user.userId)
            null
        }
        InMemoryChatService.answer { handler?.onResult(e) }
    }

    @JvmStatic
    fun createMessageCollection(params: MessageCollectionCreateParams): MessageCollection =
        MessageCollection(params.channel, params.messageListParams, params.startingPoint)

    @JvmStatic
    fun createGroupChannelCollection(params: GroupChannelCollectionCreateParams): GroupChannelCollection =
        GroupChannelCollection(params)

    /** The stand-in SDK's version, as it describes itself to the chat service. */
    val sdkVersion: String = "1.0.0"

    /** The Android version the app runs on. */
    val osVersion: String
        get() = android.os.Build.VERSION.RELEASE ?: ""
}
