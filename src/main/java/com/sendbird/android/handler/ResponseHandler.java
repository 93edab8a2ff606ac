/*
 * Callback receiving a response as a String plus a SendbirdException.
 */
package com.sendbird.android.handler;

import com.sendbird.android.exception.SendbirdException;

public interface ResponseHandler {
    void onResult(String response, SendbirdException exception);
}
