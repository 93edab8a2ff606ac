/*
 * Callback for a poll change-log result: changed polls, deleted poll ids as Long, a hasMore flag,
 * a token and an exception.
 */
package com.sendbird.android.handler;

import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.poll.Poll;

import java.util.List;

public interface GetPollChangeLogsHandler {
    void onResult(List<Poll> polls,
                  List<Long> deletedPollIds,
                  boolean hasMore,
                  String token,
                  SendbirdException exception);
}
