/*
 * Holds the default factory lambdas that SendbirdChatMainProvider substitutes for arguments marked
 * in its defaults mask; they are package-private static fields. Three of them simply construct the
 * standard implementation from their inputs. The database factory picks an encrypted or plain
 * store depending on the init parameters.
 */
package com.sendbird.android.internal.di;

import com.sendbird.android.caching.SqlcipherConfig;
import com.sendbird.android.internal.caching.DB;
import com.sendbird.android.internal.caching.PlainDB;
import com.sendbird.android.internal.caching.SqlcipherDB;
import com.sendbird.android.internal.log.Logger;
import com.sendbird.android.internal.log.PredefinedTag;
import com.sendbird.android.internal.network.RequestQueueImpl;
import com.sendbird.android.internal.network.client.ApiClientImpl;
import com.sendbird.android.internal.network.ws.WebSocketClientImpl;
import com.sendbird.android.internal.utils.LineTimeLogger;

import kotlin.jvm.internal.Intrinsics;

public final class SendbirdChatMainProviderKt {
    static final WebSocketClientProvider defaultWebSocketClientProvider = sendbirdContext -> {
        Intrinsics.checkNotNullParameter(sendbirdContext, "context");
        return new WebSocketClientImpl(sendbirdContext, null, 2, null);
    };

    static final RequestQueueProvider defaultRequestQueueProvider = (sendbirdContext, commandRouter, sessionInterface) -> {
        Intrinsics.checkNotNullParameter(sendbirdContext, "context");
        Intrinsics.checkNotNullParameter(commandRouter, "commandRouter");
        Intrinsics.checkNotNullParameter(sessionInterface, "sessionInterface");
        // Mask 24 sets bits 8 and 16, so the two trailing nulls leave the fourth and fifth
        // constructor arguments at their defaults.
        return new RequestQueueImpl(sendbirdContext, commandRouter, sessionInterface, null, null, 24, null);
    };

    static final ApiClientProvider defaultApiClientProvider = (sendbirdContext, baseUrl, statsCollector) -> {
        Intrinsics.checkNotNullParameter(sendbirdContext, "context");
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Intrinsics.checkNotNullParameter(statsCollector, "statsCollector");
        return new ApiClientImpl(sendbirdContext, baseUrl, statsCollector);
    };

    static final DBProvider defaultDbProvider = initParams -> {
        Intrinsics.checkNotNullParameter(initParams, "initParams");
        SqlcipherConfig sqlcipherConfig = initParams.getLocalCacheConfig().getSqlCipherConfig();
        DB db;
        if (sqlcipherConfig != null) {
            Logger.dt(PredefinedTag.DB, "SqlcipherConfig exists. try initialize db with sqlcipher");
            // The native sqlcipher library is loaded before SqlcipherDB is built. If it cannot be
            // found, System.loadLibrary throws UnsatisfiedLinkError and the factory returns
            // nothing.
            System.loadLibrary("sqlcipher");
            LineTimeLogger.INSTANCE.add$sendbird_release("scm2");
            // The config's password and license code are handed to the constructor as they are.
            db = new SqlcipherDB(sqlcipherConfig.getPassword(), sqlcipherConfig.getLicenseCode());
        } else {
            Logger.dt(PredefinedTag.DB, "No SqlcipherConfig. try initialize plain db");
            db = new PlainDB();
        }
        return db;
    };
}
