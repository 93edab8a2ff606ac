/*
 * Callback receiving an unread count, an unread mention count and a SendbirdException.
 */
package com.sendbird.android.handler;

import com.sendbird.android.exception.SendbirdException;

public interface UnreadMessageCountHandler {
    void onResult(int unreadCount, int unreadMentionCount, SendbirdException exception);
}
