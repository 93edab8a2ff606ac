/*
 * Builds a byte array in memory from length-prefixed fields. writeInt emits a big-endian four-byte
 * integer, and writeBytes, writeString and writeBigInteger each put that length before their
 * bytes, while writeRaw appends bytes with no prefix. padTo and toPaddedByteArray append pad bytes
 * 1, 2, 3 and so on until the size is a multiple of the block size, then return a copy. The
 * padding stays in the buffer, so any later writes land after it.
 */
package o;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;

import org.bouncycastle.util.Strings;

class ByteWriter
{
    private final ByteArrayOutputStream buffer;
    
    public ByteWriter() {
        this.buffer = new ByteArrayOutputStream();
    }
    
    public void writeRaw(final byte[] b) {
        try {
            this.buffer.write(b);
        }
        catch (IOException ex) {
            // ByteArrayOutputStream.write(byte[]) declares IOException, so the checked exception
            // is rethrown as an unchecked one and callers need not declare it.
            throw new IllegalStateException(ex.getMessage(), ex);
        }
    }
    
    /**
     * Example: 13 bytes with blockSize 8 leave a remainder of 5, so bytes 1, 2 and 3 are appended
     * to reach 16; an exact multiple gets no padding, and a blockSize of 0 throws
     * ArithmeticException.
     */
    public byte[] padTo(final int blockSize) throws IOException {
        final int remainder = this.buffer.size() % blockSize;
        if (remainder != 0) {
            for (int i = 1; i <= blockSize - remainder; ++i) {
                this.buffer.write(i);
            }
        }
        return this.buffer.toByteArray();
    }
    
    public void writeBigInteger(final BigInteger bigInteger) throws IOException {
        // toByteArray gives the two's-complement form, so a positive value whose top bit is set
        // gains a leading zero byte.
        this.writeBytes(bigInteger.toByteArray());
    }
    
    public byte[] toPaddedByteArray() throws IOException {
        return this.padTo(8);
    }
    
    public void writeString(final String s) throws IOException {
        this.writeBytes(Strings.toByteArray(s));
    }
    
    public byte[] toByteArray() {
        return this.buffer.toByteArray();
    }
    
    /**
     * Most significant byte first; e.g. 258 is written as 0, 0, 1, 2.
     */
    public void writeInt(final int value) throws IOException {
        this.buffer.write(value >>> 24 & 0xFF);
        this.buffer.write(value >>> 16 & 0xFF);
        this.buffer.write(value >>> 8 & 0xFF);
        this.buffer.write(value & 0xFF);
    }
    
    public void writeBytes(final byte[] buf) throws IOException {
        this.writeInt(buf.length);
        try {
            this.buffer.write(buf);
        }
        catch (IOException ex) {
            throw new IllegalStateException(ex.getMessage(), ex);
        }
    }
}
