// Stand-in for the Sendbird Chat SDK's DisconnectHandler (sendbird-chat is not served).
package com.sendbird.android.handler

fun interface DisconnectHandler {
    fun onDisconnected()
}
