/*
 * Two fixed sets of custom types, one for user messages and one for file messages, each checked by
 * its own static helper.
 */
package com.app.dream11.chat.models

/**
 * The custom types of chat messages that this app version can show; messages of any other type
 * are shown as unsupported.
 */
class ChatMessageTypeSupportHelper {
    companion object {
        private val userMessageCustomTypes =
            setOf("", "REPLY_MESSAGE", "CONTEST_CARD_MESSAGE", "TEAM_SHARE_CARD_MESSAGE")
        private val fileMessageCustomTypes =
            setOf("FILE_IMAGE", "FILE_IMAGE_REPLY_MESSAGE", "GIF_STICKER_MESSAGE")

        /**
         * A null type is checked as an empty one, which is in the user set but not in the file
         * set: null gives true here and false in the file check.
         */
        @JvmStatic
        fun isSupportedUserMessageCustomTypes(customType: String?): Boolean =
            (customType ?: "") in userMessageCustomTypes

        @JvmStatic
        fun isSupportedFileMessageCustomTypes(customType: String?): Boolean =
            (customType ?: "") in fileMessageCustomTypes
    }
}
