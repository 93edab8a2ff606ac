/*
 * Callback interface receiving a Feedback and a SendbirdException in one call.
 */
package com.sendbird.android.handler;

import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.message.Feedback;

public interface FeedbackHandler {
    void onResult(Feedback feedback, SendbirdException exception);
}
