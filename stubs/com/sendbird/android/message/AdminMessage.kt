// Stand-in for the Sendbird Chat SDK's AdminMessage (sendbird-chat is not served): a message sent
// by the service, with no sender.
package com.sendbird.android.message

class AdminMessage(
    messageId: Long, channelUrl: String, createdAt: Long, message: String, customType: String,
    data: String
) : BaseMessage(messageId, channelUrl, createdAt, message, customType, data, null)
