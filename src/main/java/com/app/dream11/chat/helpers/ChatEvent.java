package com.app.dream11.chat.helpers;

/**
 * Enum for tracking relevant user events
 */
public enum ChatEvent {
    /**
     * Marks the message fill event.
     */
    MESSAGE_FILL
}
