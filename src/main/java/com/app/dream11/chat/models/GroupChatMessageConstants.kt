/*
 * Names the JSON keys used to read and write a message's data string: the quoted parent message
 * and whether it is encrypted, a file's caption, the contest and team cards, and a GIF or
 * sticker's media id, type, URL and size.
 */
package com.app.dream11.chat.models

/**
 * Keys of the JSON that chat messages carry in their data field.
 */
object GroupChatMessageConstants {
    object GroupChatMessageContractConstant {
        const val PARENT_MESSAGE_MESSAGE_KEY = "parent_message"
        const val IS_REPLY_MESSAGE_ENCRYPTED = "is_reply_message_encrypted"
        const val FILE_CAPTION_KEY = "caption"
        const val CONTEST_CARD_KEY = "contest_card"
        const val TEAM_SHARE_CARD_KEY = "team_share_card"
        const val GIF_STICKER_KEY = "gif_sticker"
        const val GIF_STICKER_MEDIA_ID_KEY = "media_id"
        const val GIF_STICKER_MEDIA_TYPE_KEY = "media_type"
        const val GIF_STICKER_MEDIA_URL_KEY = "media_url"
        const val GIF_STICKER_HEIGHT = "height"
        const val GIF_STICKER_WIDTH = "width"
    }
}
