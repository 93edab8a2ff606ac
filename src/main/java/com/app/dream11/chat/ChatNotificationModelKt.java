/*
 * Builds a ChatNotificationModel, pairing channel info with message info, from either a raw JSON
 * payload or the channel and message interfaces. Both paths fill the same ChatChannelInfo,
 * optional ChatSenderInfo and ChatMessageInfo. Where a value is absent they substitute empty
 * strings so the non-null checks in those constructors pass. The JSON path treats the channel
 * object as required and the sender as optional. The interface path omits the sender for admin
 * template messages.
 */
package com.app.dream11.chat;

import android.content.Context;

import com.app.dream11.chat.interfaces.IAdminTemplateMessage;
import com.app.dream11.chat.interfaces.IChatChannel;
import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.dream11.DreamApplication;

import kotlin.jvm.internal.Intrinsics;
import o.ImageUrlResolver;

import org.json.JSONObject;

public final class ChatNotificationModelKt {

  public static final ChatNotificationModel mapToChatNotificationModel(JSONObject jsonObject) {
    try {
      Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");

      // getJSONObject throws JSONException when channel is missing or not an object. The catch
      // below rethrows it unchanged, so callers see the checked exception even though none is
      // declared.
      JSONObject chatChannelInfoJsonObject = jsonObject.getJSONObject("channel");
      String channelUrl = chatChannelInfoJsonObject.optString("channel_url", "");
      Intrinsics.checkNotNullExpressionValue(channelUrl, "chatChannelInfoJsonObjec…String(\"channel_url\", \"\")");
      String channelName = chatChannelInfoJsonObject.optString("name", "");
      Intrinsics.checkNotNullExpressionValue(channelName, "chatChannelInfoJsonObject.optString(\"name\", \"\")");
      // Without a default, org.json's optString yields an empty string for a missing key, so the
      // channel type is never null.
      String channelType = chatChannelInfoJsonObject.optString("custom_type");
      Intrinsics
          .checkNotNullExpressionValue(channelType, "chatChannelInfoJsonObject.optString(\"custom_type\")");
      String coverImgUrl = chatChannelInfoJsonObject.optString("cover_img_url", "");
      Intrinsics.checkNotNullExpressionValue(coverImgUrl,
          "chatChannelInfoJsonObjec…ring(\"cover_img_url\", \"\")");
      ChatChannelInfo chatChannelInfo = new ChatChannelInfo(channelUrl, channelName, channelType,
          coverImgUrl);

      ChatSenderInfo messageSender;
      JSONObject it = jsonObject.optJSONObject("sender");
      if (it != null) {
        String profileUrl = it.optString("profile_url", "");
        // The raw profile_url, possibly empty, goes through the app-wide resolver. A null result
        // becomes an empty profile picture below.
        String resolved = ImageUrlResolver
            .getInstance((Context) DreamApplication.getInstance()).resolve(profileUrl);
        String senderId = it.optString("id", "");
        Intrinsics.checkNotNullExpressionValue(senderId, "it.optString(\"id\", \"\")");
        String senderStr = it.optString("name", "");
        Intrinsics.checkNotNullExpressionValue(senderStr, "it.optString(\"name\", \"\")");
        String profilePicStr = resolved == null ? "" : resolved;
        messageSender = new ChatSenderInfo(senderId, senderStr, profilePicStr);
      } else {
        messageSender = null;
      }

      // The id stays a string here, whereas the interface overload converts a numeric message id
      // with String.valueOf.
      String id = jsonObject.optString("message_id");
      Intrinsics.checkNotNullExpressionValue(id, "jsonObject.optString(\"message_id\")");
      String messageTxt = jsonObject.optString("message");
      Intrinsics.checkNotNullExpressionValue(messageTxt, "jsonObject.optString(\"message\")");
      String messageCustomType = jsonObject.optString("custom_type", "");
      Intrinsics
          .checkNotNullExpressionValue(messageCustomType, "jsonObject.optString(\"custom_type\", \"\")");
      String messageData = jsonObject.optString("data", "");
      Intrinsics.checkNotNullExpressionValue(messageData, "jsonObject.optString(\"data\", \"\")");
      ChatMessageInfo chatMessageInfo = new ChatMessageInfo(id, messageTxt, messageCustomType,
          messageData, messageSender);

      return new ChatNotificationModel(chatChannelInfo, chatMessageInfo);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }


  /**
   * Maps interface objects without parsing. Unlike the JSON overload it applies no defaults to the
   * channel fields, message custom type or data, so it relies on the interfaces returning non-null
   * values.
   */
  public static final ChatNotificationModel mapToChatNotificationModel(IChatChannel channelInfo,
      IMessage message) {
    Intrinsics.checkNotNullParameter(channelInfo, "channelInfo");
    Intrinsics.checkNotNullParameter(message, "message");

    String channelUrl = channelInfo.getChannelUrl();
    String channelName = channelInfo.getChannelName();
    String channelType = channelInfo.getChannelType();
    String coverImgUrl = channelInfo.getChannelProfileUrl();
    ChatChannelInfo chatChannelInfo = new ChatChannelInfo(channelUrl, channelName, channelType,
        coverImgUrl);

    ChatSenderInfo messageSender = null;
    IChatUser messageSenderGb = message.getSender();
    // Admin template messages always leave the sender null, even when getSender returns a user.
    // For other messages the user's team name becomes the sender name.
    if (!(message instanceof IAdminTemplateMessage)) {

      if (messageSenderGb != null) {
        String senderId = messageSenderGb.getUserId();
        String senderStr = messageSenderGb.getTeamName();
        String profilePicStr = messageSenderGb.getProfilePicUrl();
        if (profilePicStr == null) {
          profilePicStr = "";
        }
        messageSender = new ChatSenderInfo(senderId, senderStr, profilePicStr);
      }
    }

    long id = message.getMessageId();
    String messageTxt = message.getMessage();
    // A null message text is replaced by an empty string. For a file message the caption is taken
    // from the data instead.
    if (messageTxt == null) {
      messageTxt = "";
    }
    String messageCustomType = message.getCustomType();
    String messageData = message.getData();
    ChatMessageInfo chatMessageInfo = new ChatMessageInfo(String.valueOf(id), messageTxt,
        messageCustomType, messageData, messageSender);

    return new ChatNotificationModel(chatChannelInfo, chatMessageInfo);
  }

  // Rethrows checked exceptions (such as JSONException) without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
