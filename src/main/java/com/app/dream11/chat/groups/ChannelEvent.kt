/*
 * In the chat list's handler, INSERT and ON_NEW_MESSAGE move a row to the top, REMOVE drops it,
 * and every other value rebuilds an existing row in place.
 */
package com.app.dream11.chat.groups

/**
 * What happened to the channels that a ChannelData carries: the chat list inserts, updates or
 * removes them, and marks new messages, reads, mutes and freezes.
 */
enum class ChannelEvent {
    INSERT,
    UPDATE,
    REMOVE,
    ON_NEW_MESSAGE,
    MESSAGES_READ,
    MUTE,
    FREEZE,
    UNFREEZE,
    ONE_ON_ONE_CHANNEL_CHANGED
}
