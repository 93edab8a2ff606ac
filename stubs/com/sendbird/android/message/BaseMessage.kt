// Stand-in for the Sendbird Chat SDK's BaseMessage (sendbird-chat is not served): a message as the
// in-memory chat service stores it.
package com.sendbird.android.message

import com.sendbird.android.user.User

abstract class BaseMessage(
    val messageId: Long,
    val channelUrl: String,
    val createdAt: Long,
    open val message: String,
    val customType: String,
    val data: String,
    val sender: User?
) {
    /** Reaction key to the ids of the users who reacted with it. */
    internal val reactionUsers: MutableMap<String, MutableList<String>> = LinkedHashMap()

    var sendingStatus: SendingStatus = SendingStatus.SUCCEEDED
        internal set

    /** The id of the message that this one replies to; 0 when it is no reply (the in-memory service keeps no threads). */
    val parentMessageId: Long = 0

    /** The users (by id) who reacted with each key. */
    val reactions: Map<String, List<String>> get() = reactionUsers.mapValues { it.value.toList() }

    /** Brings this message's reactions up to date with an event; false if the event is for another message. */
    fun applyReactionEvent(event: ReactionEvent): Boolean {
        if (event.messageId != messageId) return false
        val users = reactionUsers.getOrPut(event.key) { ArrayList() }
        if (event.operation == ReactionEventAction.ADD) {
            if (event.userId !in users) users.add(event.userId)
        } else {
            users.remove(event.userId)
            if (users.isEmpty()) reactionUsers.remove(event.key)
        }
        return true
    }

    /**
     * Every input gives null here, even bytes from serialize(), unlike the SDK, which rebuilds the
     * message that serialize() wrote.
     */
    companion object {
        /** The SDK's serialized form is not read by the stand-in: there is no message to rebuild. */
        @JvmStatic
        fun buildFromSerializedData(data: ByteArray?): BaseMessage? = null
    }
}
