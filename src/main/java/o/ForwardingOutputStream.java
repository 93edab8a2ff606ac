/*
 * Passes every write, as bytes plus offset and length, to one executePendingOperations object that
 * getBuffer returns.
 */
package o;

import java.io.IOException;
import java.io.OutputStream;

public class ForwardingOutputStream extends OutputStream {
    private executePendingOperations buffer = new executePendingOperations();

    public executePendingOperations getBuffer() {
        return this.buffer;
    }

    @Override
    public void write(int i) throws IOException {
        // The cast keeps only the low eight bits of i.
        this.buffer.valueOf(new byte[]{(byte) i}, 0, 1);
    }

    @Override
    public void write(byte[] bArr, int i, int i2) throws IOException {
        this.buffer.valueOf(bArr, i, i2);
    }
}
