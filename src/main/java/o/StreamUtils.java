/*
 * Static byte-stream helpers. copy moves data through a buffer until read returns a negative
 * count, readAll drains a stream into a byte array through that loop, and readFully fills a range
 * until it is full or the stream ends. None of them closes a stream.
 */
package o;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamUtils {
    private static int defaultBufferSize;

    static {
        // Buffer size for the two-argument copy, and therefore for readAll.
        StreamUtils.defaultBufferSize = 4096;
    }

    public static void writeTo(final ByteArrayOutputStream byteArrayOutputStream, final OutputStream outputStream) throws IOException {
        byteArrayOutputStream.writeTo(outputStream);
    }

    public static void copy(final InputStream in, final OutputStream out) throws IOException {
        copy(in, out, StreamUtils.defaultBufferSize);
    }

    public static void copy(final InputStream inputStream, final OutputStream outputStream, final int n) throws IOException {
        final byte[] array = new byte[n];
        while (true) {
            final int read = inputStream.read(array, 0, n);
            if (read < 0) {
                break;
            }
            outputStream.write(array, 0, read);
        }
    }

    public static int readFully(final InputStream inputStream, final byte[] array, final int n, final int n2) throws IOException {
        int i = 0;
        while (i < n2) {
            // Each read fills the still-empty tail at offset n + i. For example, asking for 10
            // bytes from reads that return 4 then 6 takes i to 4 then 10; a smaller return value
            // means the stream ended first.
            final int read = inputStream.read(array, n + i, n2 - i);
            if (read < 0) {
                break;
            }
            i += read;
        }
        return i;
    }

    public static byte[] readAll(final InputStream in) throws IOException {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        copy(in, out);
        return out.toByteArray();
    }

    public static int readFully(final InputStream inputStream, final byte[] array) throws IOException {
        return readFully(inputStream, array, 0, array.length);
    }
}
