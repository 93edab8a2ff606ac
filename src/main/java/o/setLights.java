/*
 * Sends one remote "update info" request for a key and routes the outcome to the second task
 * source. The first task source goes to the superclass, and the request runs in valueOf against
 * the interface held by the owner. A setOngoing callback receives the owner, the second task
 * source and the key.
 */
package o;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

final class setLights extends setAllowSystemGeneratedContextualActions {
    final setNotificationSilent owner;
    final String key;
    final TaskCompletionSource taskSource;

    setLights(setNotificationSilent setnotificationsilent, TaskCompletionSource taskcompletionsource, String s, TaskCompletionSource taskcompletionsource1) {
        super(taskcompletionsource);
        owner = setnotificationsilent;
        key = s;
        taskSource = taskcompletionsource1;
    }

    @Override
    protected final void valueOf() {
        try {
            ((getHeadsUpContentView)owner.InstrumentAction.values()).InstrumentAction(setNotificationSilent.Instrument(owner), setNotificationSilent.access$6400(owner, key), new setOngoing(owner, taskSource, key));
        } catch (RemoteException remoteexception) {
            setNotificationSilent.InstrumentAction().Instrument(remoteexception, "requestUpdateInfo(%s)", new Object[] {
                key
            });
            // On a RemoteException the call is logged with the key, and the task fails with the
            // exception wrapped, so waiting callers are not left pending.
            taskSource.trySetException(new RuntimeException(remoteexception));
        }
    }
}
