/*
 * Copies one stream into another through a 4096-byte buffer and returns the total byte count.
 * readFully loops until the requested length is read or the input ends, and returns how many bytes
 * it got.
 */
package o;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class ByteStreams {
    public static long copy(InputStream inputStream, OutputStream outputStream) throws IOException {
        byte[] buffer = new byte[4096];
        long total = 0;
        while (true) {
            int read = inputStream.read(buffer);
            if (read == -1) {
                return total;
            }
            outputStream.write(buffer, 0, read);
            total += (long) read;
        }
    }

    public static int readFully(InputStream inputStream, byte[] buffer, int offset, int length) throws IOException {
        if (length < 0) {
            throw new IndexOutOfBoundsException("len is negative");
        }
        int totalRead = 0;
        // A single read may return fewer bytes than asked, so the loop keeps reading. For example,
        // a length of 10 served as 6 then 4 returns 10; if the stream ends after the 6, it returns
        // 6.
        while (totalRead < length) {
            int read = inputStream.read(buffer, offset + totalRead, length - totalRead);
            if (read == -1) {
                break;
            }
            totalRead += read;
        }
        return totalRead;
    }
}
