/*
 * Keeps a file message's URL and MIME type, both taken from the service message when it is built.
 * The URL can later be replaced, while the type is fixed.
 */
package com.app.dream11.chat.models

import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11.chat.interfaces.IFileMessage

/** A photo (or other file) sent in a chat, with its caption and the message it replies to. */
open class FileMessage(
    message: com.sendbird.android.message.FileMessage,
    val caption: String?,
    user: IChatUser,
    val replyMessage: ReplyMessage?
) : ChatMessageBase(message, user), IFileMessage {
    /**
     * Starts as the service message's URL but can be replaced through setFileUrl, after which
     * getFileUrl no longer matches the message.
     */
    private var url: String = message.url
    private val mimeType: String = message.type

    override fun getFileUrl(): String = url

    override fun setFileUrl(fileUrl: String) {
        url = fileUrl
    }

    /**
     * Checks only the MIME type's prefix: "image/png" counts as an image and "video/mp4" does not.
     */
    override fun isImageFile(): Boolean = mimeType.startsWith("image")
}
