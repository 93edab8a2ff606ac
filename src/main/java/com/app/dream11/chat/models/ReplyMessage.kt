/*
 * Describes the quoted message stored in a reply's data, plus an in-memory flag for whether the
 * app can show it.
 */
package com.app.dream11.chat.models

/**
 * The message that a reply quotes, serialized into the reply's data. Whether the app can show it is
 * worked out when it is read, not stored.
 */
data class ReplyMessage(
    val version: Int,
    val customType: String,
    val messageText: String?,
    val mediaType: String?,
    val messageId: Long,
    val messageTimestamp: Long,
    val senderReply: ReplyMessageSender,
    val messageFilePath: String?,
    val gifMediaId: String?
) {
    /**
     * Transient, so it is not part of the serialized reply; a reply that is read back starts as
     * false until setSupportedReplyMessage is called.
     */
    @Transient
    private var supportedReplyMessage: Boolean = false

    fun isSupportedReplyMessage(): Boolean = supportedReplyMessage

    fun setSupportedReplyMessage(supported: Boolean) {
        supportedReplyMessage = supported
    }
}
