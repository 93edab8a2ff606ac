/*
 * Callback interface whose one method receives a list of FeedChannel objects and a
 * SendbirdException.
 */
package com.sendbird.android.handler;

import com.sendbird.android.channel.FeedChannel;
import com.sendbird.android.exception.SendbirdException;

import java.util.List;

public interface FeedChannelsCallbackHandler {
    void onResult(List<FeedChannel> feedChannels, SendbirdException exception);
}
