/*
 * Rebuilds Sendbird users, channels and messages from JSON held in a JsonStore. Each JSON node is
 * turned into bytes by toBase64 and passed to the matching Sendbird buildFromSerializedData
 * factory. Channels are then wrapped as Dream11OneToOneChatChannel or Dream11GroupChatChannel, and
 * both wrappers share the dataExtractor.
 */
package com.app.dream11.chat

import android.util.Base64
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11.chat.models.ChatUser
import com.app.dream11.chat.sendbird.Dream11GroupChatChannel
import com.app.dream11.chat.sendbird.Dream11OneToOneChatChannel
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.user.User
import common.AwsJson
import common.JsonNode
import common.JsonStore
import java.nio.charset.Charset

class MobitoSendbird(private val mobitoSendbird: JsonStore, private val dataExtractor: ISendbirdDataExtractor) {

  fun getUser(): IChatUser {
    val element: JsonNode? = mobitoSendbird.get("user")
    var user: User? = null
    if (element != null) {
      user = User.buildFromSerializedData(toBase64(element.toString()))
    }
    val chatUser = if (user != null) {
      ChatUser(user, null, null, false)
    } else {
      null
    }
    // When the user node is missing or cannot be rebuilt, an empty IChatUser is returned instead
    // of null.
    return chatUser ?: object : IChatUser {}
  }

  private fun toBase64(base64: String): ByteArray {
    // Encodes the UTF-8 text as Base64, then XORs each output byte with the low eight bits of its
    // index; for example, byte 300 is XORed with 44.
    var bytes = base64.toByteArray(Charset.forName("UTF-8"))
    bytes = Base64.encode(bytes, Base64.DEFAULT)

    var i = 0
    while (i < bytes.size) {
      bytes[i] = (bytes[i].toInt() xor (i and 0xFF).toByte().toInt()).toByte()
      ++i
    }
    return bytes
  }

  fun getChannelInfo(key: String): BaseChannel? {
    val element: JsonNode = mobitoSendbird.getObject(key)
    return BaseChannel.buildFromSerializedData(toBase64(element.toString()))
  }

  fun getChatMessages(key: String): List<BaseMessage> {
    val array: AwsJson = mobitoSendbird.getArray(key)
    val messages = ArrayList<BaseMessage>()
    for (i in 0 until array.size()) {
      val message = BaseMessage.buildFromSerializedData(toBase64(array.getItem(i).data().toString()))
      // Entries that cannot be rebuilt are dropped, so the list can be shorter than the array.
      if (message != null) {
        messages.add(message)
      }
    }
    return messages
  }

  /**
   * Decode available chat list and populate list of IChatChannel
   */
  fun getChatList(): List<IChatChannel> {
    val channelList: AwsJson = mobitoSendbird.getArray("chat_list")
    val chatList = ArrayList<IChatChannel>()

    for (i in 0 until channelList.size()) {

      val data = channelList.getItem(i).data()
      val key = data.getValue("channel_url").asString()

      // URLs containing sendbird_group_channel become one-to-one wrappers, and every other URL
      // becomes a group wrapper.
      if (key.contains("sendbird_group_channel")) {
        val channel = BaseChannel.buildFromSerializedData(toBase64(
            data.toString()))
        chatList.add(
            Dream11OneToOneChatChannel(channel as GroupChannel, dataExtractor)
        )
      } else {
        // This branch serializes the array item itself, not its data() node as the branch above
        // does.
        val groupChannel = BaseChannel.buildFromSerializedData(toBase64(channelList.getItem(i).toString()))
        chatList.add(Dream11GroupChatChannel(groupChannel as GroupChannel,dataExtractor))
      }
    }
    return chatList
  }
}
