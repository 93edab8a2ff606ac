/*
 * Submits delayed refresh attempts as Futures and tears the refresher down.
 */
package com.sendbird.android.internal.network.session;

import java.util.concurrent.Future;

public interface SessionRefresher {
    void destroy(boolean isReset);

    Future<SessionRefreshResult> submitRefreshTask(int retryCount, long delay);
}
