// Stand-in for the Sendbird Chat SDK's FileMessageHandler (sendbird-chat is not served).
package com.sendbird.android.handler

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.message.FileMessage

fun interface FileMessageHandler {
    fun onResult(message: FileMessage?, e: SendbirdException?)
}
