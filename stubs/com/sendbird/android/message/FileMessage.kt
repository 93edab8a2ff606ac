// Stand-in for the Sendbird Chat SDK's FileMessage (sendbird-chat is not served): a message that
// carries a file, by its URL.
package com.sendbird.android.message

import com.sendbird.android.user.User

class FileMessage(
    messageId: Long, channelUrl: String, createdAt: Long, customType: String, data: String,
    sender: User?,
    val url: String,
    val name: String,
    val type: String
) : BaseMessage(messageId, channelUrl, createdAt, "", customType, data, sender)
