/*
 * Binder interface with one cross-process query, isEnabled, which takes a string and answers a
 * boolean. Stub is implemented on the serving side and unpacks incoming transactions, while Proxy
 * runs in the calling process and packs each call into a Parcel for transact. asInterface chooses
 * between the two, so callers use the same interface whether the binder is local or remote. Both
 * sides must agree on the interface token, the transaction code and the order of Parcel writes and
 * reads.
 */
package o;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IMainProcessServerCommunication extends IInterface {
    boolean isEnabled(String accessibilityService) throws RemoteException;

    public abstract class Stub extends Binder implements IMainProcessServerCommunication {
        public Stub() {
            // Registering the descriptor lets queryLocalInterface hand this object straight back
            // to callers in the same process.
            this.attachInterface(this, "com.app.dream11.IMainProcessServerCommunication");
        }

        public static IMainProcessServerCommunication asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("com.app.dream11.IMainProcessServerCommunication");
            // A local match skips Parcel marshalling; any other binder is wrapped so that calls go
            // through transact.
            if (iin != null && (iin instanceof IMainProcessServerCommunication))
                return (IMainProcessServerCommunication) iin;
            else
                return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Every user-defined transaction code must carry this interface's token
            if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
                data.enforceInterface("com.app.dream11.IMainProcessServerCommunication");
            }
            switch (code) {
                // Answers the framework's descriptor query with the same token string.
                case INTERFACE_TRANSACTION: {
                    reply.writeString("com.app.dream11.IMainProcessServerCommunication");
                    return true;
                }
                case FIRST_CALL_TRANSACTION: {
                    final boolean _arg0;
                    // Reads the argument in the position where Proxy wrote it; the result goes
                    // back as 1 or 0 after the no-exception marker.
                    _arg0 = isEnabled(data.readString());
                    reply.writeNoException();
                    reply.writeInt(_arg0 ? 1 : 0);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        static class Proxy implements IMainProcessServerCommunication {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public boolean isEnabled(String accessibilityService) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken("com.app.dream11.IMainProcessServerCommunication");
                    _data.writeString(accessibilityService);
                    // Flag 0 makes the call synchronous, so it blocks until the reply is filled.
                    mRemote.transact(IBinder.FIRST_CALL_TRANSACTION, _data, _reply, 0);
                    // Rethrows any exception the remote side wrote into the reply, before the
                    // result int is read.
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }
}
