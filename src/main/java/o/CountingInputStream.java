/*
 * Wraps an input stream so that reaching end of data before a given byte count raises an
 * IOException instead of returning a normal end marker. Every read path passes its result through
 * countBytes while holding the instance lock.
 */
package o;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class CountingInputStream extends FilterInputStream {
    private int count;
    private final long limit;

    public static InputStream wrap(InputStream stream, long limit) {
        return new CountingInputStream(stream, limit);
    }

    private CountingInputStream(InputStream in, long limit) {
        super(in);
        this.limit = limit;
    }

    @Override
    public int available() throws IOException {
        int bytesLeft;
        synchronized (this) {
            // Example: limit 10, count 4 and underlying available 2 give max(6, 2) = 6.
            bytesLeft = (int) Math.max(limit - count, in.available());
        }
        return bytesLeft;
    }

    @Override
    public int read() throws IOException {
        synchronized (this) {
            int currentByte = super.read();
            // End of stream is passed on as -1 so that countBytes can apply the short-read check.
            countBytes(currentByte >= 0 ? 1 : -1);
            return currentByte;
        }
    }

    @Override
    public int read(byte[] b) throws IOException {
        // Delegates so that bytes are counted once, in the three-argument read.
        return read(b, 0, b.length);
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        synchronized (this) {
            int numBytesRead = super.read(b, off, len);
            return countBytes(numBytesRead);
        }
    }

    // Fails when the stream ends before the expected number of bytes has been read.
    private int countBytes(int length) throws IOException {
        if (length >= 0) {
            count += length;
        } else if (limit - count > 0) {
            throw new IOException("Failed to read all expected data" +
                    ", expected: " + limit + ", but read: " + count);
        }
        return length;
    }
}
