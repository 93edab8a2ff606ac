/*
 * Turns a gzip-encoded HTTP response body into a DownloadedBitmap. parse checks the connection's
 * Content-Encoding and inflates the whole stream into memory. decodeBitmap then decodes those
 * bytes and pairs the bitmap with a time difference computed from downloadTime. Responses not
 * marked as gzip yield null.
 */
package app;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.clevertap.android.sdk.network.DownloadedBitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.zip.GZIPInputStream;
import kotlin.jvm.internal.Intrinsics;

public final class GzipBitmapParser implements ResponseParser {
    @Override
    public final DownloadedBitmap parse(InputStream inputStream, HttpURLConnection connection, long downloadTime) throws IOException {
        Intrinsics.checkNotNullParameter(inputStream, "inputStream");
        Intrinsics.checkNotNullParameter(connection, "connection");
        Tracer.trace();
        String contentEncoding = connection.getContentEncoding();
        // A missing Content-Encoding header counts as not gzip.
        if (!(contentEncoding != null ? Strings.contains((CharSequence) contentEncoding, (CharSequence) "gzip", false, 2) : false)) {
            return null;
        }
        GZIPInputStream gzipStream = new GZIPInputStream(inputStream);
        byte[] buffer = new byte[16384];
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // Reads in 16 KB chunks until read returns -1, and writes only the bytes actually read on
        // each pass.
        while (true) {
            int bytesRead = gzipStream.read(buffer);
            if (bytesRead == -1) {
                break;
            }
            outputStream.write(buffer, 0, bytesRead);
        }
        outputStream.size();
        Tracer.trace();

        return decodeBitmap(outputStream, downloadTime);
    }

    private static DownloadedBitmap decodeBitmap(ByteArrayOutputStream byteArray, long downloadTime) {
        byte[] bytes = byteArray.toByteArray();
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        BitmapCache cache = BitmapCache.INSTANCE;
        // Fails here if BitmapFactory could not decode the bytes and returned null.
        Intrinsics.checkNotNullExpressionValue(bitmap, "bitmap");

        long currentTime = TimeProvider.currentTimeMillis();
        // For example, a current time of 5000 and a downloadTime of 3200 give 1800.
        long timestamp = currentTime - downloadTime;

        return BitmapCache.createDownloadedBitmap(bitmap, timestamp);
    }
}
