/*
 * Contract for turning a bitmap request into a downloaded bitmap result.
 */
package o;

import com.clevertap.android.sdk.network.DownloadedBitmap;

public interface BitmapDecoder {
    DownloadedBitmap decode(BitmapRequest request);
}
