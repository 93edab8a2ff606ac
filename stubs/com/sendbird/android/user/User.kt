// Stand-in for the Sendbird Chat SDK's User (sendbird-chat is not served).
package com.sendbird.android.user

open class User(
    val userId: String,
    var nickname: String = userId,
    var profileUrl: String = ""
) {
    val metaData: MutableMap<String, String> = HashMap()

    /** The user's metadata as the app stores it with the chat service (encrypted by the app). */
    var userMetaData: String? = null

    companion object {
        /** The SDK's serialized form is not read by the stand-in: there is no user to rebuild. */
        @JvmStatic
        fun buildFromSerializedData(data: ByteArray?): User? = null
    }
}
