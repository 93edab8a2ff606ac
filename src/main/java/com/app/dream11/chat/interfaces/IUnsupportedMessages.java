package com.app.dream11.chat.interfaces;

/**
 * interface for managing unsupported messages
 */
public interface IUnsupportedMessages extends IMessage {
}
