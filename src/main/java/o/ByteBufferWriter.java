/*
 * Copies the remaining bytes of a ByteBuffer to an OutputStream and leaves the buffer's position
 * where it was. Heap buffers are written straight from their backing array. Other buffers go to
 * the channel field of a FileOutputStream when the stream is one and that field could be located.
 * Otherwise they are copied through a per-thread scratch array kept behind a soft reference.
 */
package o;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.SoftReference;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;

public final class ByteBufferWriter {

    /**
     * The soft reference lets the collector reclaim an idle scratch array, and each thread sees
     * only its own.
     */
    private static final ThreadLocal<SoftReference<byte[]>> BUFFER_CACHE =
        new ThreadLocal<>();

    private static final Class<?> FILE_OUTPUT_STREAM_CLASS =
        loadClass("java.io.FileOutputStream");
    /**
     * Holds -1 when the class or UnsafeAccess is unavailable or the field lookup threw, and
     * writeViaChannel then always declines.
     */
    private static final long CHANNEL_OFFSET =
        findChannelOffset(FILE_OUTPUT_STREAM_CLASS);

    public static void writeTo(ByteBuffer buffer, OutputStream out)
        throws IOException {
        int originalPosition = buffer.position();
        try {
            if (buffer.hasArray()) {
                out.write(
                    buffer.array(),
                    buffer.arrayOffset() + buffer.position(),
                    buffer.remaining()
                );
            } else if (!writeViaChannel(buffer, out)) {
                writeViaScratchBuffer(buffer, out);
            }
        } finally {
            ((Buffer) buffer).position(originalPosition);
        }
    }

    private static void writeViaScratchBuffer(ByteBuffer buffer, OutputStream out)
        throws IOException {
        byte[] temp = obtainBuffer(buffer.remaining());
        while (buffer.hasRemaining()) {
            // With 3000 bytes left and a 1024-byte array, the chunks are 1024, 1024 and 952.
            int chunk = Math.min(buffer.remaining(), temp.length);
            buffer.get(temp, 0, chunk);
            out.write(temp, 0, chunk);
        }
    }

    // Reuses a per-thread buffer; only buffers up to 16 KiB are kept.
    private static byte[] obtainBuffer(int requested) {
        // A request of 0 or 500 still yields an array of at least 1024 bytes.
        int size = Math.max(requested, 1024);
        byte[] cached = getCachedBuffer();
        if (cached == null || shouldDiscard(size, cached.length)) {
            cached = new byte[size];
            // A larger array, say 20000 bytes, is used once and dropped, and the array cached
            // before it stays cached.
            if (size <= 16 * 1024) {
                cacheBuffer(cached);
            }
        }
        return cached;
    }

    private static byte[] getCachedBuffer() {
        SoftReference<byte[]> ref = BUFFER_CACHE.get();
        return (ref == null) ? null : ref.get();
    }

    private static void cacheBuffer(byte[] buffer) {
        BUFFER_CACHE.set(new SoftReference<>(buffer));
    }

    // Writes straight to the channel field of a FileOutputStream when it can be read.
    private static boolean writeViaChannel(
        ByteBuffer buffer,
        OutputStream out
    ) throws IOException {
        if (CHANNEL_OFFSET >= 0
            && FILE_OUTPUT_STREAM_CLASS.isInstance(out)) {
            WritableByteChannel channel = null;
            try {
                channel = (WritableByteChannel) UnsafeAccess.getObject(out, CHANNEL_OFFSET);
            } catch (ClassCastException ignored) {
            }
            if (channel != null) {
                channel.write(buffer);
                return true;
            }
        }
        return false;
    }

    private static Class<?> loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private static long findChannelOffset(Class<?> clazz) {
        try {
            if (clazz != null && UnsafeAccess.isAvailable()) {
                return UnsafeAccess.objectFieldOffset(
                    clazz.getDeclaredField("channel")
                );
            }
        } catch (Throwable ignored) {
        }
        return -1;
    }

    private static boolean shouldDiscard(int required, int cached) {
        // A smaller cached array is replaced only when it is under half the needed size: for 2000
        // needed, 1024 is kept and written in chunks, but for 3000 it is replaced.
        return cached < required && cached < required * 0.5f;
    }
}
