/*
 * Turns a downloaded image stream into a DownloadedBitmap, first offering the stream to an
 * optional next reader. It decodes with BitmapFactory only when that reader is absent or returns
 * null. The reported time runs from the caller's startTime to the end of decoding.
 */
package o;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.clevertap.android.sdk.network.DownloadedBitmap;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import kotlin.jvm.internal.Intrinsics;

public final class FallbackBitmapDecoder implements BitmapStreamReader {
    /**
     * May be null; the no-argument constructor leaves it null.
     */
    private final NextBitmapStreamReader fallback;

    /**
     * Lets the wrapped reader handle the stream first and decodes it directly
     * only when there is no wrapped reader or it returns nothing.
     */
    @Override
    public DownloadedBitmap readInputStream(InputStream inputStream, HttpURLConnection httpURLConnection, long startTime) throws IOException {
        Intrinsics.checkNotNullParameter(inputStream, "inputStream");
        Intrinsics.checkNotNullParameter(httpURLConnection, "connection");
        Logs.logDebugCheck();
        DownloadedBitmap downloadedBitmap = null;
        if (this.fallback != null) {
            // The next reader consumes the same stream, so a fallback decode starts from wherever
            // that reader left the stream position.
            downloadedBitmap = this.fallback.readInputStream(inputStream, httpURLConnection, startTime);
        }
        if (downloadedBitmap != null) {
            return downloadedBitmap;
        }
        DownloadedBitmaps bitmaps = DownloadedBitmaps.INSTANCE;
        Bitmap decodeStream = BitmapFactory.decodeStream(inputStream);
        // BitmapFactory returns null for undecodable data, and this check then throws instead of
        // returning a success result.
        Intrinsics.checkNotNullExpressionValue(decodeStream, "decodeStream(inputStream)");
        return DownloadedBitmaps.successBitmap(decodeStream, Utils.currentTimeMillis() - startTime);
    }

    public FallbackBitmapDecoder(NextBitmapStreamReader reader) {
        this.fallback = reader;
    }

    public FallbackBitmapDecoder(NextBitmapStreamReader reader, int i) {
        // When bit 0 of i is set, the reader argument is ignored and null is used; e.g. i = 1
        // gives a decoder with no next reader.
        this((i & 1) != 0 ? null : reader);
    }

    public FallbackBitmapDecoder() {
        this(null, 1);
    }
}
