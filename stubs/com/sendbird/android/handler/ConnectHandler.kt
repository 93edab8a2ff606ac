// Stand-in for the Sendbird Chat SDK's ConnectHandler (sendbird-chat is not served).
package com.sendbird.android.handler

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.user.User

fun interface ConnectHandler {
    fun onConnected(user: User?, e: SendbirdException?)
}
