package com.sendbird.android.internal.network.session;

import o.ConstructorMarker;

/**
 * Constructor is private, so only subclasses declared here can extend it.
 */
public abstract class SessionRefreshResult {
    private SessionRefreshResult() {
    }

    public SessionRefreshResult(ConstructorMarker constructorMarker) {
        this();
    }
}
