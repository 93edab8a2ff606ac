/*
 * Turns a replied-to message into reply-preview values: one line of text, a sender label, and
 * whether an image or a GIF/sticker applies. Text and label are resolved once in the constructor
 * from the custom type, support flag and media type, while the image and GIF flags read the
 * message on each call. Gestures on the preview go through a listener that forwards to an optional
 * ReplyMessageHandler.
 */
package com.app.dream11.chat.viewmodels;

import android.view.MotionEvent;

import com.app.dream11.R;
import com.app.dream11.chat.models.ReplyMessage;
import com.giphy.sdk.ui.GPHContentType;

import kotlin.jvm.internal.Intrinsics;
import common.ResourceProvider;
import common.StringUtils;

public final class ReplyToMessageVM {

  private final ReplyMessage replyToMessage;
  private final boolean isSentBySelf;
  private final ReplyMessageHandler replyMessageHandler;
  private final ResourceProvider resourceProvider;

  private final boolean messageHasGifSticker;
  private final String messageText;
  private final String senderName;

  private final IMessageViewTouchListener viewLongPressListener;

  public ReplyToMessageVM(final ReplyMessage replyToMessage,
      final boolean isSentBySelf,
      final ResourceProvider resourceProvider,
      final ReplyMessageHandler replyMessageHandler) {
    this.replyToMessage = replyToMessage;
    this.isSentBySelf = isSentBySelf;
    this.resourceProvider = resourceProvider;
    this.replyMessageHandler = replyMessageHandler;

    // Must be set before messageText, which branches on it; a null custom type fails the exact
    // match.
    this.messageHasGifSticker = Intrinsics
        .areEqual(replyToMessage.getCustomType(), "GIF_STICKER_MESSAGE");
    // Preview text: image and GIF/sticker replies get an emoji prefix.
    this.messageText = !replyToMessage.isSupportedReplyMessage()
        ? resourceProvider.getString(R.string.unsupported_message_item_text)
        : isFileImageMessage() ? StringUtils.Companion.isNullOrEmpty(replyToMessage.getMessageText()) ?
            "\uD83D\uDCF7 " + ( resourceProvider
                .getString(R.string.image_text)) :
            "\uD83D\uDCF7 " + (replyToMessage.getMessageText())
            : messageHasGifSticker ?
                (Intrinsics
                    .areEqual(replyToMessage.getMediaType(), GPHContentType.gif.name())
                    ? "\uD83D\uDCFD"
                    : "\uD83D\uDCA5") + " " + (replyToMessage.getMessageText()) : replyToMessage
                    .getMessageText();
    // The support check comes first, so an unsupported message gets the unknown label even when
    // sent by self.
    this.senderName = !replyToMessage.isSupportedReplyMessage() ?
        resourceProvider.getString(R.string.unknown_text) :
        isSentBySelf ?
            resourceProvider.getString(R.string.you_reply_text) :
            replyToMessage.getSenderReply().getNickName();
    // The handler is fetched per event and a null one makes every gesture a no-op; a single click
    // drops the MotionEvent.
    this.viewLongPressListener = new IMessageViewTouchListener() {
      @Override
      public void onMessageLongPressed(MotionEvent event) {
        ReplyMessageHandler replyMessageHandler = getReplyMessageHandler();
        if (replyMessageHandler != null) {
          replyMessageHandler.onReplyLongClicked(event);
        }
      }
      @Override
      public void onMessageDoubleTapped(MotionEvent event) {
        ReplyMessageHandler replyMessageHandler = getReplyMessageHandler();
        if (replyMessageHandler != null) {
          replyMessageHandler.onReplyDoubleTapped(event);
        }
      }
      @Override
      public void onMessageSingleClicked(MotionEvent event) {
        ReplyMessageHandler replyMessageHandler = getReplyMessageHandler();
        if (replyMessageHandler != null) {
          replyMessageHandler.onReplyMessageClicked();
        }
      }
    };
  }


  public final ReplyMessage getReplyToMessage() {
    return replyToMessage;
  }

  public final boolean isSentBySelf() {
    return isSentBySelf;
  }

  public final ReplyMessageHandler getReplyMessageHandler() {
    return replyMessageHandler;
  }

  public final boolean getMessageHasGifSticker() {
    return messageHasGifSticker;
  }

  public final String getMessageText() {
    return messageText;
  }

  /**
   * Reads replyToMessage, so the constructor may call it only after that field is assigned.
   */
  private final boolean isFileImageMessage() {
    return Intrinsics.areEqual(replyToMessage.getCustomType(), "FILE_IMAGE_REPLY_MESSAGE")
        || Intrinsics.areEqual(replyToMessage.getCustomType(), "FILE_IMAGE");
  }

  public final String getSenderName() {
    return senderName;
  }

  /**
   * Requires a supported, non-GIF message with a non-empty path; getShouldShowGif requires a GIF
   * sticker, so at most one is true. Example: a supported GIF sticker with a path gives false here
   * and true there.
   */
  public final boolean getHasImage() {
    final String str = replyToMessage.getMessageFilePath();
    boolean isNullOrEmpty = str == null || str.length() == 0;
    return !isNullOrEmpty && !messageHasGifSticker && replyToMessage.isSupportedReplyMessage();
  }

  public final boolean getShouldShowGif() {
    return messageHasGifSticker && replyToMessage.isSupportedReplyMessage();
  }

  public final String getFilePath() {
    return replyToMessage.getMessageFilePath();
  }

  public final IMessageViewTouchListener getViewLongPressListener() {
    return viewLongPressListener;
  }

  public interface ReplyMessageHandler {
    void onReplyDoubleTapped(MotionEvent event);
    void onReplyLongClicked(MotionEvent event);
    void onReplyMessageClicked();
  }
}
