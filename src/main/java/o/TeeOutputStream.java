/*
 * Duplicates every byte written to it into two output streams, and forwards flush and close to
 * both.
 */
package o;

import java.io.IOException;
import java.io.OutputStream;

public class TeeOutputStream extends OutputStream {
    private OutputStream first;
    private OutputStream second;

    public TeeOutputStream(OutputStream first, OutputStream second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Each call goes to first and then to second; if the first throws, the second is not reached,
     * so it may stay open or miss the bytes.
     */
    public void close() throws IOException {
        this.first.close();
        this.second.close();
    }

    public void flush() throws IOException {
        this.first.flush();
        this.second.flush();
    }

    public void write(int b) throws IOException {
        this.first.write(b);
        this.second.write(b);
    }

    public void write(byte[] b) throws IOException {
        this.first.write(b);
        this.second.write(b);
    }

    public void write(byte[] b, int off, int len) throws IOException {
        this.first.write(b, off, len);
        this.second.write(b, off, len);
    }
}
