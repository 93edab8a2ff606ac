// Stand-in for the Sendbird Chat SDK's MessageCollectionInitHandler (sendbird-chat is not served).
package com.sendbird.android.handler

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.message.BaseMessage

interface MessageCollectionInitHandler {
    fun onCacheResult(cachedMessages: List<BaseMessage>?, e: SendbirdException?)

    fun onApiResult(messages: List<BaseMessage>?, e: SendbirdException?)
}
