/*
 * Callback interface delivering a PollVoteEvent together with a SendbirdException in one method.
 */
package com.sendbird.android.handler;

import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.poll.PollVoteEvent;

public interface PollVoteEventHandler {
    void onResult(PollVoteEvent pollVoteEvent, SendbirdException exception);
}
