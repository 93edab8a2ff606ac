// Stand-in for the Sendbird Chat SDK's BaseChannel (sendbird-chat is not served): a channel of the
// in-memory chat service (InMemoryChatService), known by its URL.
package com.sendbird.android.channel

abstract class BaseChannel(
    val url: String,
    var name: String = "",
    var coverUrl: String = "",
    var data: String? = null,
    var customType: String? = null
) {
    val createdAt: Long = com.sendbird.android.InMemoryChatService.now()

    abstract val channelType: ChannelType

    var isFrozen: Boolean = false
        internal set

    companion object {
        /** The SDK's serialized form is not read by the stand-in: there is no channel to rebuild. */
        @JvmStatic
        fun buildFromSerializedData(data: ByteArray?): BaseChannel? = null
    }
}
