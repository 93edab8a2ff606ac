/*
 * Hands out the same ByteBuffer on every get, first resetting its position to 0 so that each read
 * starts at the beginning. The nested Factory builds one supplier per buffer. cleanup does
 * nothing, so the buffer stays with whoever supplied it.
 */
package o;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class RewindingByteBufferSupplier implements ByteBufferSupplier {

    public static class Factory implements ByteBufferSupplier.Factory {

        @Override
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @Override
        public ByteBufferSupplier build(Object obj) {
            // The cast is unchecked, so a non-ByteBuffer argument throws ClassCastException.
            return create((ByteBuffer) obj);
        }

        public ByteBufferSupplier<ByteBuffer> create(ByteBuffer obj) {
            return new RewindingByteBufferSupplier(obj);
        }
    }

    private final ByteBuffer buffer;

    public RewindingByteBufferSupplier(ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
    }

    @Override
    public void cleanup() {
    }

    public ByteBuffer rewindAndGet() {
        ((Buffer) this.buffer).position(0);
        return this.buffer;
    }

    @Override
    public Object get() throws IOException {
        return rewindAndGet();
    }
}
