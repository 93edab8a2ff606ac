/*
 * Callback interface delivering a MembersChangeLogsResult together with a SendbirdException in a
 * single method.
 */
package com.sendbird.android.handler;

import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.user.MembersChangeLogsResult;

public interface MembersChangeLogsHandler {
    void onResult(MembersChangeLogsResult membersChangeLogsResult,
                  SendbirdException exception);
}
