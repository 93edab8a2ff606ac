/*
 * Turns Sendbird group channels into the app's own channel wrappers and reads or writes the
 * payloads carried by chat messages. Caption and GIF media-type lookups read keys from the message
 * data with org.json and fall back to an empty string when a key is missing. Reply messages are
 * converted to and from JSON through one lazily created Gson instance, and come back as null when
 * conversion throws. Every function is @JvmStatic, so Java callers can use them without the object
 * instance.
 */
package com.app.dream11.chat

import com.app.dream11.chat.models.GroupChatMessageConstants
import com.app.dream11.chat.models.ReplyMessage
import com.app.dream11.chat.sendbird.BaseChatChannel
import com.app.dream11.chat.sendbird.Dream11GroupChatChannel
import com.app.dream11.chat.sendbird.Dream11OneToOneChatChannel
import com.google.gson.Gson
import com.sendbird.android.channel.GroupChannel
import org.json.JSONObject

object ChatFeatureContants {
    const val REPLY_MESSSAGE_SERIALIZATION_VERSION = 1

    /**
     * Created on the first reply serialization or deserialization, then shared by every later
     * call.
     */
    private val gson by lazy { Gson() }

    @JvmStatic
    fun getChannelFromGroupChannel(
        channel: GroupChannel,
        dataExtractor: ISendbirdDataExtractor,
    ): BaseChatChannel =
        if (channel.isOneOnOneChat || channel.isOnOnOneGhostChannel)
            /**
             * Both one-on-one flags, the ghost one included, lead to the one-to-one wrapper; every
             * other channel gets the group wrapper.
             */
            Dream11OneToOneChatChannel(channel, dataExtractor)
        else Dream11GroupChatChannel(channel, dataExtractor)

    @JvmStatic
    fun extractFileMessageCaption(messageData: String, customType: String): String {
        // For FILE_IMAGE the raw data is itself the caption; for any other type the data is first
        // parsed as a JSON object.
        return when (customType) {
            "FILE_IMAGE" -> {
                messageData
            }
            else -> {
                extractFileMessageCaption(JSONObject(messageData))
            }
        }
    }

    @JvmStatic
    fun extractFileMessageCaption(jsonObject: JSONObject): String {
        return try {
            // getString throws when the caption key is absent, and the catch turns that into an
            // empty caption.
            jsonObject.getString(GroupChatMessageConstants.GroupChatMessageContractConstant.FILE_CAPTION_KEY)
        } catch (ex: Exception) {
            ""
        }
    }

    @JvmStatic
    fun extractGIFMessageMediaType(messageData: String): String {
        return try {
            // Reads the media type from inside the nested GIF sticker object; invalid JSON or a
            // missing key at either level yields "".
            JSONObject(messageData).getJSONObject(
                GroupChatMessageConstants.GroupChatMessageContractConstant.GIF_STICKER_KEY
            ).getString(
                GroupChatMessageConstants.GroupChatMessageContractConstant.GIF_STICKER_MEDIA_TYPE_KEY
            )
        } catch (ex: Exception) {
            ""
        }
    }

    @JvmStatic
    fun serializeReplyMessage(messageData: ReplyMessage): String? {
        return try {
            gson.toJson(messageData)
        } catch (ex: Exception) {
            null
        }
    }

    @JvmStatic
    fun deserializeReplyMessageObject(data: String): ReplyMessage? = try {
        gson.fromJson(data, ReplyMessage::class.java)
    } catch (ex: Exception) {
        null
    }
}
