// Stand-in for the Sendbird Chat SDK's ConnectionHandler (sendbird-chat is not served): told when the
// client connects to, disconnects from and reconnects to the chat service.
package com.sendbird.android.handler

/**
 * Unlike the SDK's, this lacks onReconnectStarted.
 */
interface ConnectionHandler {
    fun onConnected(userId: String)

    fun onDisconnected(userId: String)

    fun onReconnectSucceeded()

    fun onReconnectFailed()
}
