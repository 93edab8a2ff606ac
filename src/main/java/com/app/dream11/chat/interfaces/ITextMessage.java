package com.app.dream11.chat.interfaces;

/**
 * interface for managing text message
 */
public interface ITextMessage extends IMessage {
}
