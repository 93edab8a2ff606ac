/*
 * Copies an InputStream into an OutputStream in chunks, and reads a whole stream into a byte array
 * through that copy. Any Throwable is rethrown unchanged through sneakyThrow, so checked I/O
 * errors escape without being declared; no stream is closed.
 */
package o;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamUtils {
    public static long copyTo$default(InputStream receiver$0, OutputStream out, int bufferSize, int mask) {
        // Bit 2 of mask replaces bufferSize with 8192: readBytes passes 0 with mask 2, so its copy
        // uses an 8192-byte buffer.
        if ((mask & 2) != 0) {
            bufferSize = 8192;
        }
        return StreamUtils.copyTo(receiver$0, out, bufferSize);
    }

    public static final long copyTo(InputStream $this$copyTo, OutputStream out, int bufferSize) {
        try {
            byte[] buffer = new byte[bufferSize];
            int bytes = $this$copyTo.read(buffer);
            long bytesCopied = 0L;
            // Loops until read returns -1; for example, 20000 bytes read in full chunks arrive as
            // 8192, 8192 and 3616, giving 20000.
            while (bytes >= 0) {
                out.write(buffer, 0, bytes);
                bytesCopied += (long) bytes;
                bytes = $this$copyTo.read(buffer);
            }
            return bytesCopied;
        } catch (Throwable thrown) {
            throw StreamUtils.sneakyThrow(thrown);
        }
    }

    public static final byte[] readBytes(InputStream $this$readBytes) {
        try {
            // available() is only an estimate, so it sets just the starting capacity, never below
            // 8192.
            ByteArrayOutputStream buffer = new ByteArrayOutputStream(Math.max(8192, $this$readBytes.available()));
            StreamUtils.copyTo$default($this$readBytes, buffer, 0, 2);
            byte[] $this$toByteArray$iv = buffer.toByteArray();
            return $this$toByteArray$iv;
        } catch (Throwable thrown) {
            throw StreamUtils.sneakyThrow(thrown);
        }
    }

    // rethrows checked I/O exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
