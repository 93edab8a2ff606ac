/*
 * Binder callback interface that reports either a success or a failure, each with a Bundle.
 */
package o;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface BundleCallback extends IInterface {
    void onSuccess(Bundle bundle) throws RemoteException;

    void onFailure(Bundle bundle) throws RemoteException;
}
