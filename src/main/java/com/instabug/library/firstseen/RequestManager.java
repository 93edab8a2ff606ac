package com.instabug.library.firstseen;

import android.content.Context;

import com.instabug.library.networkv2.request.Request;

/**
 * Sends the first_seen request for FirstSeenManager: the served SDK's first-seen request sender
 * (firstseen.b, whose members the SDK's shrinker renamed) under the names the manager calls.
 */
final class RequestManager {
    private static final RequestManager INSTANCE = new RequestManager();

    private RequestManager() {
    }

    static RequestManager getInstance() {
        return INSTANCE;
    }

    void getFirstSeen(Context context, Request.Callbacks callbacks) {
        b.a().a(context, callbacks);
    }
}
