/*
 * Plain constants with no data or behaviour; their meaning lies wholly in callers.
 */
package com.app.dream11.chat.sendbird

/**
 * The stages of a message being sent: pending until the chat service answers, then sent or failed.
 */
enum class MessageEvent {
    PENDING,
    MESSAGE_SENT,
    ERROR
}
