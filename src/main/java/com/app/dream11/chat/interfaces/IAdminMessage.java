package com.app.dream11.chat.interfaces;

/**
 * Interface for managing info admin message
 */
public interface IAdminMessage extends IMessage {
    /**
     * Sets the type code that classifies this admin message.
     */
    void setMessageType(int messageType);

    int getMessageType();
}
