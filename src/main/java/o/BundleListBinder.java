/*
 * Passes a list of bundles to another process in chunks, each small enough for one binder
 * transaction. On transaction code 1 the binder writes bundles from the requested index onward
 * until the reply reaches the size cap, puts a 1 marker before each bundle, and ends with a
 * status. fetchBundles repeats the transaction from the next index until that status is 0.
 */
package o;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.common.collect.ImmutableList;

import java.util.List;
import androidx.media3.common.util.Util;

public final class BundleListBinder extends Binder {
    /**
     * Reply size cap: the platform's suggested IPC limit on API 30 and above, otherwise 64 KiB.
     */
    private static final int MAX_IPC_SIZE = Util.SDK_INT >= 30 ? IBinder.getSuggestedMaxIpcSizeBytes() : 65536;
    private final ImmutableList<Bundle> bundles;

    public BundleListBinder(List<Bundle> list) {
        this.bundles = ImmutableList.copyOf(list);
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        if (reply == null) {
            return false;
        }
        int size = this.bundles.size();
        int index = data.readInt();
        // The size is checked before each write, so a fresh reply always carries at least one
        // remaining bundle and may end past the cap.
        while (index < size && reply.dataSize() < MAX_IPC_SIZE) {
            reply.writeInt(1);
            reply.writeBundle(this.bundles.get(index));
            index++;
        }
        // 2 tells the caller that more bundles remain, 0 that the list is complete.
        reply.writeInt(index < size ? 2 : 0);
        return true;
    }

    public static ImmutableList<Bundle> fetchBundles(IBinder binder) {
        ImmutableList.Builder<Bundle> builder = ImmutableList.builder();
        boolean more = true;
        int index = 0;
        while (more) {
            Parcel request = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                request.writeInt(index);
                binder.transact(1, request, reply, 0);
                int status = reply.readInt();
                while (status == 1) {
                    builder.add((Bundle) Checks.checkNotNull(reply.readBundle()));
                    index++;
                    status = reply.readInt();
                }
                // Any status other than 0 (2 when the binder stopped at the cap) starts another
                // round at the updated index.
                more = status != 0;
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            } finally {
                reply.recycle();
                request.recycle();
            }
        }
        return builder.build();
    }
}
