/*
 * Callback interface delivering a list of PinnedMessage objects together with a SendbirdException
 * in one method.
 */
package com.sendbird.android.handler;

import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.message.PinnedMessage;

import java.util.List;

public interface PinnedMessagesHandler {
    void onResult(List<PinnedMessage> pinnedMessages,
                  SendbirdException exception);
}
