/*
 * Callback for a batch of notification templates, with the NotificationTemplateList, a hasMore
 * flag, a token and a SendbirdException.
 */
package com.sendbird.android.handler;

import com.sendbird.android.channel.NotificationTemplateList;
import com.sendbird.android.exception.SendbirdException;

public interface NotificationTemplateListHandler {
    void onResult(NotificationTemplateList notificationTemplateList,
                  boolean hasMore,
                  String token,
                  SendbirdException exception);
}
