/*
 * Binder interface for sending named requests and commands, each with Bundle extras and a
 * RemoteCallback; each call may throw RemoteException.
 */
package app;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteRequestService extends IInterface {
  void sendRequest(String name, Bundle extras, RemoteCallback callback) throws RemoteException;
  
  void sendCommand(String name, Bundle extras, RemoteCallback callback) throws RemoteException;
}
