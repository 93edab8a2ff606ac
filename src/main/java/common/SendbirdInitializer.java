/*
 * Starts the Sendbird chat SDK. It reads the app id from device config, builds init parameters
 * with a local cache, and hands off to SendbirdChat.init. The outcome comes back later through
 * SendbirdInitializer$InitCallback, which calls the caller's success or failure function.
 */
package common;

import android.content.Context;

import com.sendbird.android.SendbirdChat;
import com.sendbird.android.caching.CachedDataClearOrder;
import com.sendbird.android.caching.LocalCacheConfig;
import com.sendbird.android.handler.InitResultHandler;
import com.sendbird.android.params.InitParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import shared.AppService;

public final class SendbirdInitializer {
    private final Device device;
    private final AppService appService;

    public SendbirdInitializer(Device device, AppService appService) {
        Intrinsics.checkNotNullParameter(device, "device");
        Intrinsics.checkNotNullParameter(appService, "appService");
        this.device = device;
        this.appService = appService;
    }

    public final void initialize(Function0<Unit> onSuccess, Function0<Unit> onFailure) {
        String s = this.device.getConfigProperty(ConfigKeys.getSendbirdAppIdKey());
        Intrinsics.checkNotNullExpressionValue(s, "device.getConfigProperty\u2026onfigKey(device.context))");
        // A null config value fails the check above; the id is upper-cased with the default locale
        // before it is used.
        String upperCase = s.toUpperCase();
        Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase()");
        Context context = this.device.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "device.context");
        // Local caching is on only when AppService reports the enable_sendbird_local_caching
        // feature as enabled.
        InitParams initParams = new InitParams(upperCase, context, this.appService.isFeatureEnabled("enable_sendbird_local_caching"), null, false, null, null, 120, null);
        LocalCacheConfig localCacheConfig = new LocalCacheConfig();
        localCacheConfig.setMaxSize(150L);
        // Once the cache reaches its size limit of 150, data is cleared by the time each message
        // collection was accessed.
        localCacheConfig.setClearOrder(CachedDataClearOrder.MESSAGE_COLLECTION_ACCESSED_AT);
        initParams.setLocalCacheConfig(localCacheConfig);
        SendbirdChat.init(initParams, (InitResultHandler) new SendbirdInitializer$InitCallback(onFailure, onSuccess));
    }
}
