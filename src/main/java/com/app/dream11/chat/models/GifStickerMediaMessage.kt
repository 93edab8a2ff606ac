/*
 * Extends FileMessage with GIF data given at construction; the getters return that data unchanged,
 * except the aspect ratio, which is computed. A 480 by 270 GIF gives about 1.78, and a height of 0
 * gives 0 rather than infinity.
 */
package com.app.dream11.chat.models

import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11.chat.interfaces.IGifStickerMediaMessage

/** A GIF or sticker sent in a chat: the file message plus the GIF's id, type, URL and size. */
class GifStickerMediaMessage(
    message: com.sendbird.android.message.FileMessage,
    caption: String?,
    user: IChatUser,
    replyMessage: ReplyMessage?,
    private val gifId: String,
    private val gifMediaType: String,
    private val gifUrl: String,
    private val gifHeight: Int,
    private val gifWidth: Int
) : FileMessage(message, caption, user, replyMessage), IGifStickerMediaMessage {
    /**
     * This media URL is separate from the file URL that FileMessage keeps, so setFileUrl does not
     * change it.
     */
    override fun getMediaUrl(): String = gifUrl

    override fun getMediaType(): String = gifMediaType

    override fun getMediaId(): String = gifId

    override fun getHeight(): Int = gifHeight

    override fun getWidth(): Int = gifWidth

    /** Width over height; 0 when the size is unknown. */
    override fun getAspectRatio(): Float = if (gifHeight > 0) gifWidth.toFloat() / gifHeight else 0f
}
