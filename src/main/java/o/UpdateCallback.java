/*
 * Handles two callbacks the same way: each passes the stored task source to the InstrumentAction
 * member of the client, then sends the dispatcher a string naming the callback. Both ignore the
 * Bundle they receive.
 */
package o;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

class UpdateCallback extends getForegroundServiceBehavior {
    final setNotificationSilent client;
    final setBadgeIconType dispatcher;
    final TaskCompletionSource taskSource;

    UpdateCallback(setNotificationSilent client, setBadgeIconType dispatcher, TaskCompletionSource taskSource) {
        this.client = client;
        this.dispatcher = dispatcher;
        this.taskSource = taskSource;
    }

    @Override
    public void $values(Bundle bundle) throws RemoteException {
        this.client.InstrumentAction.$values(this.taskSource);
        // This string is the only thing that tells the two callbacks apart.
        this.dispatcher.InstrumentAction("onRequestInfo");
    }

    @Override
    public void InstrumentAction(Bundle bundle) throws RemoteException {
        this.client.InstrumentAction.$values(this.taskSource);
        this.dispatcher.InstrumentAction("onCompleteUpdate");
    }
}
