// Stand-in for the Sendbird Chat SDK's UserMessage (sendbird-chat is not served): a text message.
package com.sendbird.android.message

import com.sendbird.android.user.User

class UserMessage(
    messageId: Long, channelUrl: String, createdAt: Long, message: String, customType: String,
    data: String, sender: User?
) : BaseMessage(messageId, channelUrl, createdAt, message, customType, data, sender)
