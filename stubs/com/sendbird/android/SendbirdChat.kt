// Stand-in for the Sendbird Chat SDK's SendbirdChat entry point (sendbird-chat is not served). It
// starts a client of the in-memory chat service (InMemoryChatService): no server is reached.
package com.sendbird.android

import com.sendbird.android.collection.GroupChannelCollection
import com.sendbird.android.collection.MessageCollection
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.ConnectHandler
import com.sendbird.android.handler.InitResultHandler
import com.sendbird.android.internal.main.SendbirdChatMain
import com.sendbird.android.internal.main.SendbirdChatMainKt
import com.sendbird.android.params.GroupChannelCollectionCreateParams
import com.sendbird.android.params.InitParams
import com.sendbird.android.params.MessageCollectionCreateParams
import com.sendbird.android.user.User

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
            authToken.isNullOrBlank() -> SendbirdException("Invalid access token.", ERR_INVALID_ACCESS_TOKEN)
            else -> null
        }
        if (error == null) InMemoryChatService.currentUser = InMemoryChatService.user(userId)
        InMemoryChatService.answer { handler?.onConnected(if (error == null) currentUser else null, error) }
    }

    @JvmStatic
    fun createMessageCollection(params: MessageCollectionCreateParams): MessageCollection =
        MessageCollection(params.channel, params.messageListParams, params.startingPoint)

    @JvmStatic
    fun createGroupChannelCollection(params: GroupChannelCollectionCreateParams): GroupChannelCollection =
        GroupChannelCollection(params)
}
