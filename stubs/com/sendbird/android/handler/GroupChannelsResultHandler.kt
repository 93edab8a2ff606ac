// Stand-in for the Sendbird Chat SDK's GroupChannelsResultHandler (sendbird-chat is not served).
package com.sendbird.android.handler

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException

fun interface GroupChannelsResultHandler {
    fun onResult(channels: List<GroupChannel>?, e: SendbirdException?)
}
