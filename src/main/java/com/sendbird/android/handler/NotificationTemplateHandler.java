/*
 * Callback interface delivering one NotificationTemplate together with a SendbirdException in a
 * single method.
 */
package com.sendbird.android.handler;

import com.sendbird.android.channel.NotificationTemplate;
import com.sendbird.android.exception.SendbirdException;

public interface NotificationTemplateHandler {
    void onResult(NotificationTemplate template, SendbirdException exception);
}
