/*
 * Wraps a GIF or sticker media send as a function from Boolean to the channel's send Observable;
 * the Boolean argument is ignored and the captured media fields are passed through unchanged.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.sendbird.ChatChannelMessageEvent
import io.reactivex.Observable

internal class SendGifMessageAction(
    private val channel: IChatChannel,
    private val mediaId: String,
    private val mediaType: String,
    private val mediaUrl: String,
    private val width: Int,
    private val height: Int,
    private val caption: String
) : (Boolean) -> Observable<out ChatChannelMessageEvent> {
    override fun invoke(it: Boolean): Observable<out ChatChannelMessageEvent> {
        return channel.sendGiphyGifStickerMediaMessage(
            mediaId, mediaType, mediaUrl, width, height, caption)
    }
}
