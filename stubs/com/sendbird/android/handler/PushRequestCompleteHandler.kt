// Stand-in for the Sendbird Chat SDK's PushRequestCompleteHandler (sendbird-chat is not served).
package com.sendbird.android.handler

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.push.PushTokenRegistrationStatus

fun interface PushRequestCompleteHandler {
    fun onComplete(status: PushTokenRegistrationStatus, e: SendbirdException?)
}
