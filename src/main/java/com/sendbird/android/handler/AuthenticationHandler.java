/*
 * Callback interface whose one method receives the resulting User and a SendbirdException.
 */
package com.sendbird.android.handler;

import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.user.User;

public interface AuthenticationHandler {
    void onAuthenticated(User user, SendbirdException exception);
}
