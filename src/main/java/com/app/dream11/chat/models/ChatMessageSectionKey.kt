package com.app.dream11.chat.models

/**
 * Key of one day's section of chat messages. Keys of the same day are equal, so messages of a
 * day group under one key.
 */
data class ChatMessageSectionKey(val sectionDate: Long) : Comparable<ChatMessageSectionKey> {
    /** Sections sort by day, oldest first. */
    override fun compareTo(other: ChatMessageSectionKey) = sectionDate.compareTo(other.sectionDate)
}
