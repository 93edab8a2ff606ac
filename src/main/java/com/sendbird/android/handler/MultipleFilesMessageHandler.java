/*
 * Callback interface delivering a MultipleFilesMessage together with a SendbirdException in a
 * single method.
 */
package com.sendbird.android.handler;

import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.message.MultipleFilesMessage;

public interface MultipleFilesMessageHandler {
    void onResult(MultipleFilesMessage multipleFilesMessage,
                  SendbirdException exception);
}
