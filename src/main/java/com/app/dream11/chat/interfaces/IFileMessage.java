package com.app.dream11.chat.interfaces;

/**
 * Interface for managing the file message
 */
public interface IFileMessage extends IMessage {
    String getFileUrl();

    void setFileUrl(String fileUrl);

    /**
     * True when the file is an image rather than another file type.
     */
    boolean isImageFile();

}
