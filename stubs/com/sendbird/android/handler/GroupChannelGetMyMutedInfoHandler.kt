// Stand-in for the Sendbird Chat SDK's GroupChannelGetMyMutedInfoHandler (sendbird-chat is not served).
package com.sendbird.android.handler

import com.sendbird.android.exception.SendbirdException

fun interface GroupChannelGetMyMutedInfoHandler {
    fun onResult(isMuted: Boolean, description: String?, startAt: Long, endAt: Long, remainingDuration: Long, e: SendbirdException?)
}
