package com.app.dream11.chat.models

import com.app.dream11.chat.interfaces.IUnsupportedMessages
import com.sendbird.android.message.BaseMessage

/** A message of a type this app version cannot show; the chat shows it as unsupported. */
class UnsupportedMessage(message: BaseMessage) : ChatMessageBase(message, null), IUnsupportedMessages
