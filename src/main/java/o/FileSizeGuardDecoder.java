/*
 * Decodes a ParcelFileDescriptor into a Bitmap resource by handing the work to a delegate. It only
 * claims a descriptor when the file size passes a manufacturer-specific limit and the delegate
 * reports itself enabled. The generic handles and decode overloads cast their Object argument and
 * forward to the typed versions.
 */
package o;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

public final class FileSizeGuardDecoder implements ResourceDecoder {
    private final DecoderDelegate delegate;

    public FileSizeGuardDecoder(DecoderDelegate decoderDelegate) {
        this.delegate = decoderDelegate;
    }

    @Override
    public boolean handles(Object obj, Options options) throws IOException {
        // An argument that is not a ParcelFileDescriptor fails here with ClassCastException rather
        // than returning false.
        return handles((ParcelFileDescriptor) obj);
    }

    @Override
    public Resource decode(Object obj, int i, int i2, Options options) throws IOException {
        return decode((ParcelFileDescriptor) obj, i, i2, options);
    }

    public Resource<Bitmap> decode(ParcelFileDescriptor parcelFileDescriptor, int i, int i2, Options options) throws IOException {
        return this.delegate.decode(parcelFileDescriptor, i, i2, options);
    }

    public static boolean handles(ParcelFileDescriptor parcelFileDescriptor) {
        // The size check runs first, so isEnabled is not called for files that are too large.
        return isSizeAllowed(parcelFileDescriptor) && DecoderDelegate.isEnabled();
    }

    // Huawei and Honor devices only accept files of up to 512 MiB.
    private static boolean isSizeAllowed(ParcelFileDescriptor parcelFileDescriptor) {
        if ("HUAWEI".equalsIgnoreCase(Build.MANUFACTURER) || "HONOR".equalsIgnoreCase(Build.MANUFACTURER)) {
            return parcelFileDescriptor.getStatSize() <= 536870912L;
        }
        return true;
    }
}
