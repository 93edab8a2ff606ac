/*
 * Returns one binder, created with the service, to every client. Each isEnabled call from the
 * other process is answered by GroupChatRules for the group id passed.
 */
package com.app.dream11.utils;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import common.GroupChatRules;
import o.IMainProcessServerCommunication;

/**
 * The main process's answer to the push process (o.MainProcessConnection binds it): whether a chat
 * may show a notification, which only the main process knows (its open chat windows).
 */
public class MainProcessServerService extends Service {
    private final IMainProcessServerCommunication.Stub binder = new IMainProcessServerCommunication.Stub() {
        @Override
        public boolean isEnabled(String groupId) {
            // Runs on a binder thread of this process, not on the main thread.
            return GroupChatRules.isNotificationAllowed(groupId);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
