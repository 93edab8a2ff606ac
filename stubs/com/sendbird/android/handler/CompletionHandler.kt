// Stand-in for the Sendbird Chat SDK's CompletionHandler (sendbird-chat is not served).
package com.sendbird.android.handler

import com.sendbird.android.exception.SendbirdException

fun interface CompletionHandler {
    fun onResult(e: SendbirdException?)
}
