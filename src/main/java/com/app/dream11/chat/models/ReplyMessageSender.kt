package com.app.dream11.chat.models

/**
 * The sender of the message that a reply quotes, as stored in the reply's payload.
 */
data class ReplyMessageSender(
    val id: String,
    val nickName: String,
    val encryptedMetaData: String?,
    val encryptedProfilePic: String?
)
