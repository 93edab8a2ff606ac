/*
 * Immutable, serializable description of one chat message with its optional sender, plus a derived
 * caption and a short preview string. The caption is fixed at construction. For custom types the
 * support helper treats as file messages, it is pulled out of the data payload; otherwise it is
 * the plain message text. getMessageTextWithIcons then prefixes that caption with an icon chosen
 * by the custom type.
 */
package com.app.dream11.chat;

import com.app.dream11.chat.models.ChatMessageTypeSupportHelper;
import com.giphy.sdk.ui.GPHContentType;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public final class ChatMessageInfo implements Serializable {

  private static final long serialVersionUID = 58745371746523L;
  public static final Companion Companion = new Companion(null);

  private final String id;
  private final String messageText;
  private final String caption;
  private final String messageCustomType;
  private final String messageData;
  /**
   * May be null: the five-argument constructor does not check it, and the default-argument
   * constructor forces it to null.
   */
  private final ChatSenderInfo messageSender;

  public ChatMessageInfo(String id, String messageText, String messageCustomType,
      String messageData,
      ChatSenderInfo messageSender) {
    Intrinsics.checkNotNullParameter(id, "id");
    Intrinsics.checkNotNullParameter(messageText, "messageText");
    Intrinsics.checkNotNullParameter(messageCustomType, "messageCustomType");
    Intrinsics.checkNotNullParameter(messageData, "messageData");

    this.id = id;
    this.messageText = messageText;
    this.messageCustomType = messageCustomType;
    this.messageData = messageData;
    this.messageSender = messageSender;
    // Computed once here rather than in a getter, so the extraction from messageData runs a single
    // time per instance.
    this.caption = ChatMessageTypeSupportHelper.Companion
        .isSupportedFileMessageCustomTypes(messageCustomType) ? ChatFeatureContants
        .extractFileMessageCaption(messageData, messageCustomType) : messageText;
  }

  // Default-argument constructor: bit 0x10 of the mask leaves messageSender null.
  public ChatMessageInfo(String id, String messageText, String messageCustomType,
      String messageData, ChatSenderInfo messageSender, int mask, DefaultConstructorMarker marker) {
    this(id, messageText, messageCustomType, messageData,
        (mask & 0x10) != 0 ? null : messageSender);
  }

  public final String getId() {
    return id;
  }

  public final String getMessageText() {
    return messageText;
  }

  public final String getMessageCustomType() {
    return messageCustomType;
  }

  public final String getMessageData() {
    return messageData;
  }

  public final ChatSenderInfo getMessageSender() {
    return messageSender;
  }

  public final String getMessageTextWithIcons() {
    StringBuilder builder = new StringBuilder();
    if (ChatMessageTypeSupportHelper.Companion
        .isSupportedFileMessageCustomTypes(messageCustomType)) {
      // A GIF sticker only reaches this branch when the helper also lists its custom type as a
      // supported file type.
      if (Intrinsics
          .areEqual(messageCustomType, "GIF_STICKER_MESSAGE")) {
        String gifType = ChatFeatureContants.extractGIFMessageMediaType(messageData);
        // Uses one icon when the media type extracted from the data equals the name of
        // GPHContentType.gif, and the other icon for any other value.
        builder.append(
            Intrinsics.areEqual(GPHContentType.gif.name(), gifType) ? "\ud83d\udcfd" : "\ud83d\udca5"
        );
        builder.append(" ")
            .append(this.caption);
      } else {
        // Other file messages get a photo icon. A blank caption, such as all spaces, shows the
        // fixed word Photo instead.
        if (StringsKt.isBlank(caption)) {
          builder.append("\ud83d\udcf7 Photo");
        } else {
          builder.append("\ud83d\udcf7 ")
              .append(caption);
        }
      }
    } else {
      // Non-file messages show the caption, which here equals messageText, with no icon.
      builder.append(caption);
    }
    String result = builder.toString();
    Intrinsics.checkNotNullExpressionValue(result, "builder.toString()");
    return result;
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
