/*
 * Handles binder transaction code 2 by reading a Bundle with readTypedObject, calling
 * enforceNoDataAvail on the parcel and passing the Bundle to onBundle, then returning true; any
 * other code returns false untouched.
 */
package support;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import o.NotificationCompat$CarExtender;

public abstract class BundleTransactionBase extends BinderStub implements BundleReceiver {
    // Transaction code 2 carries a single Bundle payload.
    @Override
    protected final boolean handleTransaction(int code, Parcel parcel) throws RemoteException {
        if (code != 2) {
            return false;
        }
        Bundle bundle = (Bundle) NotificationCompat$CarExtender.readTypedObject(parcel, Bundle.CREATOR);
        NotificationCompat$CarExtender.enforceNoDataAvail(parcel);
        onBundle(bundle);
        return true;
    }
}
