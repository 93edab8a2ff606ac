/*
 * Wraps an input stream and counts the bytes actually returned by each read. It throws an
 * IOException as soon as the running total goes past the limit. The check happens after the
 * delegate read, so the bytes from the read that crossed the limit are already in the caller's
 * buffer.
 */
package common;

import java.io.IOException;
import java.io.InputStream;
import kotlin.jvm.internal.Intrinsics;

public final class SizeLimitedInputStream extends InputStream {
    private long bytesRead;
    private final InputStream delegate;
    private final long maxBytes;

    public SizeLimitedInputStream(InputStream original, long maxBytes) {
        Intrinsics.checkNotNullParameter(original, "original");
        this.delegate = original;
        this.maxBytes = maxBytes;
    }

    @Override
    public int read() throws IOException {
        int read = this.delegate.read();
        // A return of -1 means end of stream, so nothing is counted.
        if (read >= 0) {
            countBytes(1);
        }
        return read;
    }

    @Override
    public int read(byte[] b) throws IOException {
        Intrinsics.checkNotNullParameter(b, "b");
        // Delegating to the three-argument read means bytes are counted there only once.
        return read(b, 0, b.length);
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        Intrinsics.checkNotNullParameter(b, "b");
        int read = this.delegate.read(b, off, len);
        if (read >= 0) {
            countBytes(read);
        }
        return read;
    }

    private final void countBytes(int count) throws IOException {
        // The sum is kept as a long, so large totals do not overflow int. With maxBytes 10, reads
        // of 6 and then 5 bytes reach 11 and throw, while a total of exactly 10 is allowed.
        long total = this.bytesRead + ((long) count);
        this.bytesRead = total;
        if (total > this.maxBytes) {
            throw new IOException("InputStream exceeded maximum size " + this.maxBytes + " bytes");
        }
    }
}
