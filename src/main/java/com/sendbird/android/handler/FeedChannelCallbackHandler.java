/*
 * Callback interface whose single method receives a FeedChannel and a SendbirdException.
 */
package com.sendbird.android.handler;

import com.sendbird.android.channel.FeedChannel;
import com.sendbird.android.exception.SendbirdException;

public interface FeedChannelCallbackHandler {
    void onResult(FeedChannel feedChannel, SendbirdException exception);
}
