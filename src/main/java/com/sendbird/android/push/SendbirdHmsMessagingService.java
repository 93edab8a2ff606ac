/*
 * Receives push events from HMS and hands them to SendbirdPushHelper. New tokens are logged and
 * forwarded, and each incoming message is passed on with this service as the Context.
 */
package com.sendbird.android.push;

import android.content.Context;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;
import com.sendbird.android.internal.log.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class SendbirdHmsMessagingService extends HmsMessageService {
    public void onNewToken(String s) {
        Intrinsics.checkNotNullParameter(s, "s");
        Logger.dev("++ onNewToken : " + s, new Object[0]);
        SendbirdPushHelper.INSTANCE.onNewToken$sendbird_release(s);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Intrinsics.checkNotNullParameter(remoteMessage, "remoteMessage");
        // The base handler runs first, then the data map is logged, then the helper is called.
        super.onMessageReceived(remoteMessage);
        Logger.i("remoteMessage : " + remoteMessage.getDataOfMap());
        SendbirdPushHelper.INSTANCE.onMessageReceived$sendbird_release((Context) this, remoteMessage);
    }
}
