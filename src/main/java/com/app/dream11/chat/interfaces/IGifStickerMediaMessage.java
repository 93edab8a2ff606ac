package com.app.dream11.chat.interfaces;

/**
 * Interface for managing the gif/sticker message
 */
public interface IGifStickerMediaMessage extends IFileMessage {
    String getMediaUrl();

    String getMediaType();

    String getMediaId();

    int getHeight();

    int getWidth();

    /**
     * Aspect ratio used to size the media before it loads.
     */
    float getAspectRatio();
}
