/*
 * Decrypts an underlying stream in 8-byte blocks and hands back plaintext one byte or one array at
 * a time. Each read goes through fillBuffer. fillBuffer keeps one byte of lookahead, so it can
 * tell when a block is the last one, and then trims that block by the count held in its final
 * byte. decryptBlock turns each block into two big-endian ints and runs them through the round
 * function with the key schedule held in state. In mode 2 it also XOR-chains each block with the
 * previous ciphertext, starting from the given IV.
 */
package o;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class CipherBlockInputStream extends FilterInputStream {

    private byte[] block;
    private byte[] iv;
    private byte[] chainBlock;

    private final int roundCount;

    private int blockOffset;
    private int available;
    private int[] outputWords;

    private WrappedDrawableState state;
    private int mode;
    /**
     * Integer.MAX_VALUE marks that no lookahead byte has been read yet. After that, the field
     * holds either the next byte or -1 at end of stream.
     */
    private int peekedByte = Integer.MAX_VALUE;

    public CipherBlockInputStream(InputStream in, int[] key, byte[] initVector, int rounds, boolean rotationModel, int mode)
            throws IOException {
        super(in);
        // Clamps the round count to the range 3 to 16. For example, 20 becomes 16 and 1 becomes 3.
        roundCount = Math.min(Math.max(rounds, 3), 16);
        block = new byte[8];
        iv = new byte[8];
        chainBlock = new byte[8];
        outputWords = new int[2];

        // Starting at 8 means the buffer counts as fully consumed, so the first read loads a
        // block.
        blockOffset = 8;
        available = 8;

        this.mode = mode;
        // Only mode 2 uses the IV. In other modes each block is decrypted on its own.
        if (mode == 2) {
            System.arraycopy(initVector, 0, iv, 0, 8);
        }

        state = new WrappedDrawableState(
                key, roundCount,
                true, rotationModel);
    }

    @Override
    public int read() throws IOException {
        fillBuffer();
        if (blockOffset >= available) {
            return -1;
        }
        return block[blockOffset++] & 0xff;
    }

    /**
     * Returns the number of bytes copied. For example, if length is 10 and the data ends after 6
     * bytes, ret - offset is 6, and 10 - 4 gives 6. If nothing was copied, it returns -1.
     */
    @Override
    public int read(byte[] buf, int offset, int length) throws IOException {
        int end = offset + length;
        int ret = offset;
        while (ret < end) {
            fillBuffer();
            if (blockOffset >= available) {
                if (ret == offset) {
                    return -1;
                } else {
                    return length - (end - ret);
                }
            }
            buf[ret++] = block[blockOffset++];
        }
        return length;
    }

    @Override
    public long skip(long nb) throws IOException {
        long count = 0;
        while (count < nb) {
            if (read() == -1) {
                return count;
            }
            count++;
        }
        return count;
    }

    @Override
    public int available() throws IOException {
        fillBuffer();
        return available - blockOffset;
    }

    @Override
    public boolean markSupported() {
        return false;
    }

    private void decryptBlock() {

        // The ciphertext is saved before decryption overwrites it, because it becomes the IV for
        // the next block.
        if (mode == 2) {
            System.arraycopy(block, 0, chainBlock, 0, block.length);
        }

        findAndCacheIsProjectedDrawableMethod.InstrumentAction(
                (block[0] << 24) & 0xff000000 | (block[1] << 16) & 0x00ff0000 | (block[2] << 8) & 0x0000ff00 | block[3] & 0x000000ff,
                (block[4] << 24) & 0xff000000 | (block[5] << 16) & 0x00ff0000 | (block[6] << 8) & 0x0000ff00 | block[7] & 0x000000ff,
                false, roundCount, state.InstrumentAction, state.valueOf, outputWords);

        int tx = outputWords[0];
        int ty = outputWords[1];

        block[0] = (byte) (tx >> 24);
        block[1] = (byte) (tx >> 16);
        block[2] = (byte) (tx >> 8);
        block[3] = (byte) tx;
        block[4] = (byte) (ty >> 24);
        block[5] = (byte) (ty >> 16);
        block[6] = (byte) (ty >> 8);
        block[7] = (byte) ty;

        if (mode == 2) {
            // XOR with the previous ciphertext, then move the saved ciphertext into iv for the
            // next block.
            xorIv();

            System.arraycopy(chainBlock, 0, iv, 0, chainBlock.length);
        }
    }

    private void xorIv() {
        for (int i = 0; i < 8; i++) {
            block[i] ^= iv[i];
        }
    }

    private int fillBuffer() throws IOException {
        if (peekedByte == Integer.MAX_VALUE) {
            peekedByte = in.read();
        }

        // A new block is loaded only after all 8 bytes of the current one have been consumed. A
        // trimmed last block never reaches 8, so reads then keep returning -1.
        if (blockOffset == 8) {
            block[0] = (byte) peekedByte;
            // An IllegalStateException is thrown when a new block is needed but the stream has
            // already ended. This includes an empty input on the first read.
            if (peekedByte < 0) {
                throw new IllegalStateException("unexpected block size");
            }

            int offset = 1;
            int read = 1;
            int len = 8;
            // Keeps reading until 8 bytes are gathered or a read returns no bytes. A short block
            // is rejected.
            while (read > 0) {
                read = in.read(block, offset, len - offset);
                offset += read;
                if (offset >= len) {
                    break;
                }
            }
            if (offset < len) {
                throw new IllegalStateException("unexpected block size");
            }

            decryptBlock();

            peekedByte = in.read();
            blockOffset = 0;
            // In the last block, the final byte gives the number of bytes to drop. For example, a
            // value of 3 leaves 5 readable bytes.
            available = peekedByte < 0 ? 8 - (block[7] & 0xff) : 8;
        }
        return available;
    }
}
