/*
 * Callback interface delivering a UIKitConfiguration together with a SendbirdException in one
 * method.
 */
package com.sendbird.android.handler;

import com.sendbird.android.config.UIKitConfiguration;
import com.sendbird.android.exception.SendbirdException;

public interface UIKitConfigurationHandler {
    void onResult(UIKitConfiguration configuration, SendbirdException exception);
}
