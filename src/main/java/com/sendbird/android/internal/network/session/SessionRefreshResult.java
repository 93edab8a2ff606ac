/*
 * Abstract base for refresh results; outside code can reach only the marker constructor.
 */
package com.sendbird.android.internal.network.session;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class SessionRefreshResult {
    private SessionRefreshResult() {
    }

    public SessionRefreshResult(DefaultConstructorMarker constructorMarker) {
        this();
    }
}
