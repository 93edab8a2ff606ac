// Stand-in for the Sendbird Chat SDK's GroupChannelCallbackHandler (sendbird-chat is not served).
package com.sendbird.android.handler

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException

fun interface GroupChannelCallbackHandler {
    fun onResult(channel: GroupChannel?, e: SendbirdException?)
}
