package com.app.dream11.chat.models

import com.app.dream11.core.event.EventType
import com.app.dream11.model.FeatureUpdate

/** A chat window closed: the chat (its URL, picture and kind) that the chat list keeps in front. */
class ChatSelectedFeatureUpdate(
    val channelUrl: String,
    val profileUrl: String?,
    val chatType: String,
    val retentionType: Int
) : FeatureUpdate(EventType.CHAT_SELECTED)
