/*
 * Wraps an image file send as a function from Boolean to the channel's send Observable, ignoring
 * the Boolean and always passing the fixed type label "Image".
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.sendbird.ChatChannelMessageEvent
import io.reactivex.Observable

internal class SendImageMessageAction(
    private val channel: IChatChannel,
    private val filePath: String,
    private val message: String,
    private val type: String,
    private val serializedParentMessage: String
) : (Boolean) -> Observable<out ChatChannelMessageEvent> {
    override fun invoke(it: Boolean): Observable<out ChatChannelMessageEvent> {
        return channel.sendFileMessage(filePath, "Image", message, type, serializedParentMessage)
    }
}
