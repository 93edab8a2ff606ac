// Stand-in for Huawei Mobile Services' HmsMessageService (com.huawei.hms.push), which no registry here
// serves: the service that HMS push starts with a new token or a message. On this machine no HMS
// delivers anything; the service only offers the callbacks its subclasses override.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {
    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
