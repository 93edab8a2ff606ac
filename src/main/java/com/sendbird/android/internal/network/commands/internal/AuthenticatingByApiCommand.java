/*
 * Authenticating command holding the credentials for one attempt: a user id that must not be null
 * and an auth token that may be null, both returned unchanged by their getters.
 */
package com.sendbird.android.internal.network.commands.internal;

import kotlin.jvm.internal.Intrinsics;

public final class AuthenticatingByApiCommand implements AuthenticatingCommand {
    private final String authToken;
    private final String userId;

    public AuthenticatingByApiCommand(String userId, String authToken) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        this.userId = userId;
        this.authToken = authToken;
    }

    @Override
    public String getAuthToken() {
        return this.authToken;
    }

    @Override
    public String getUserId() {
        return this.userId;
    }
}
