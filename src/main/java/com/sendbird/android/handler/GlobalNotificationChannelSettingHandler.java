/*
 * Callback interface whose one method receives a GlobalNotificationChannelSetting and a
 * SendbirdException from the same call.
 */
package com.sendbird.android.handler;

import com.sendbird.android.channel.GlobalNotificationChannelSetting;
import com.sendbird.android.exception.SendbirdException;

public interface GlobalNotificationChannelSettingHandler {
    void onResult(GlobalNotificationChannelSetting globalNotificationChannelSetting,
                  SendbirdException exception);
}
