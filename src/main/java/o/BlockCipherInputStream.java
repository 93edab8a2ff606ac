package o;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Input stream that decodes its source block by block.
 * <p/>
 * Each block is XORed with key material derived from the constructor arguments.
 * The last block carries its padding length in its final byte.
 */
public class BlockCipherInputStream extends FilterInputStream {

    private final int blockSize;

    private byte block[];

    private long[] keys1;
    private long[] keys2;

    // index of the key word used for the next block, cycles through 0..3
    private short step;

    // read position and end of valid data in the current block
    private int position;
    private int limit;
    // byte read ahead to detect the last block
    private int lastByte = Integer.MAX_VALUE;

    /**
     * Creates a new block cipher input stream with given key values and block size.
     *
     * @param in        input stream
     * @param a         key value A
     * @param b         key value B
     * @param blockSize block size
     * @param c         key value C
     * @param xor       xor key
     * @throws IOException I/O error occurred
     */
    public BlockCipherInputStream(InputStream in, int a, int b, short blockSize, int c, int xor)
            throws IOException {
        super(in);

        // clamp block size to 4..8:
        this.blockSize = Math.min(Math.max(blockSize, 4), 8);
        this.block = new byte[this.blockSize];

        this.keys1 = new long[4];
        this.keys2 = new long[4];

        // Starting with position equal to blockSize makes the first read call fillBlock to load a
        // block.
        this.position = this.blockSize;
        this.limit = this.blockSize;

        // Both key arrays are replaced here, so the arrays allocated just above are never used;
        // every argument is XORed with xor before expansion.
        this.keys1 = CipherKeys.expand(a ^ xor, this.blockSize ^ xor);
        this.keys2 = CipherKeys.expand(b ^ xor, c ^ xor);
    }

    @Override
    public int read() throws IOException {
        fillBlock();
        return this.position < this.limit ? this.block[this.position++] & 0xff : -1;
    }

    @Override
    public int read(final byte[] buf, final int off, final int len) throws IOException {
        final int l = off + len;
        for (int i = off; i < l; ++i) {
            fillBlock();

            // Returns -1 only when nothing was copied; otherwise the count copied so far, e.g. off
            // 0, stopped at i 3 gives 3.
            if (this.position >= this.limit) return i == off ? -1 : len - (l - i);

            buf[i] = this.block[this.position++];
        }
        return len;
    }

    @Override
    public long skip(final long n) throws IOException {
        long i = 0L;
        while (i < n) {
            if (read() == -1) break;
            ++i;
        }
        return i;
    }

    @Override
    public int available() throws IOException {
        fillBlock();
        return this.limit - this.position;
    }

    @Override
    public boolean markSupported() {
        return false;
    }

    private void transformBlock() {
        CipherKeys.permute(this.keys1, this.keys2, this.step);

        // XOR the block with the bytes of the current key word:
        for (int i = 0; i < this.blockSize; i++) {
            // Byte i takes bits 8*i to 8*i+7 of the key word, e.g. byte 2 uses bits 16..23.
            this.block[i] ^= (this.keys1[this.step] >> (i << 3)) & 0xFF;
        }
        // The key word index cycles 0,1,2,3,0, so block five reuses word 0 after another permute.
        this.step = (short) ((this.step + 1) % 4);
    }

    private int fillBlock() throws IOException {
        // Integer.MAX_VALUE marks that no byte has been read ahead yet; one byte is always held
        // back to tell whether the current block is the last.
        if (this.lastByte == Integer.MAX_VALUE) this.lastByte = this.in.read();

        if (this.position == this.blockSize) {
            this.block[0] = (byte) this.lastByte;
            if (this.lastByte >= 0) {
                int i = 1, n, l = this.blockSize - i;
                do {
                    if ((n = this.in.read(this.block, i, l)) <= 0) break;
                    i += n;
                    l = this.blockSize - i;
                } while (l > 0);
                // A source that ends partway through a block is rejected rather than decoded
                // short.
                if (i < this.blockSize) throw new IllegalStateException("unexpected block size");
                transformBlock();
                this.lastByte = this.in.read();
                this.position = 0;
                // at end of stream the last byte of the block holds the padding length
                if (this.lastByte < 0) {
                    // For blockSize 8 and final byte 3, limit becomes 5, so only the first five
                    // bytes are returned.
                    final int padding = this.block[this.blockSize - 1] & 0xFF;
                    if (padding > this.blockSize) throw new IllegalStateException("unexpected padding length");
                    this.limit = this.blockSize - padding;
                } else {
                    this.limit = this.blockSize;
                }
            } else {
                // Reached when a new block is needed but the source already ended; this path is
                // reached again on every read after the last block has been consumed.
                this.limit = this.blockSize;
            }
        }
        return this.limit;
    }
}
