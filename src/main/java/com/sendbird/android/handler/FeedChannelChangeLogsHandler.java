/*
 * Callback for a change-log result: updated feed channels, deleted channel URLs, a hasMore flag, a
 * token and an exception.
 */
package com.sendbird.android.handler;

import com.sendbird.android.channel.FeedChannel;
import com.sendbird.android.exception.SendbirdException;

import java.util.List;

public interface FeedChannelChangeLogsHandler {
    void onResult(List<FeedChannel> channels,
                  List<String> deletedChannelUrls,
                  boolean hasMore,
                  String token,
                  SendbirdException exception);
}
