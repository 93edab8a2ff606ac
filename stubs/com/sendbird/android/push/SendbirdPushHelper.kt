// Stand-in for the Sendbird Chat SDK's SendbirdPushHelper (sendbird-chat is not served): it hands a new
// push token and a push message to the push handler an app registers with it. This app registers none,
// so both are only logged.
package com.sendbird.android.push

import android.content.Context
import com.huawei.hms.push.RemoteMessage
import com.sendbird.android.internal.log.Logger

object SendbirdPushHelper {
    @JvmName("onNewToken\$sendbird_release")
    internal fun onNewToken(token: String) {
        Logger.d("No push handler registered; new token not registered: $token")
    }

    @JvmName("onMessageReceived\$sendbird_release")
    internal fun onMessageReceived(context: Context, remoteMessage: RemoteMessage) {
        Logger.d("No push handler registered; push message not handled: ${remoteMessage.dataOfMap}")
    }
}
