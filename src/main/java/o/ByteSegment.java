/*
 * Immutable holder for a range of a byte array plus a short code. The constructor keeps the array
 * by reference and does not copy it.
 */
package o;

/**
 * A segment of byte[].
 */
public final class ByteSegment {
    public final byte[] data;
    public final int offset;
    public final int length;

    public final short code;

    public ByteSegment(final byte[] data, final int offset, final int length, final short code) {
        this.data = data;
        this.offset = offset;
        this.length = length;
        this.code = code;
    }
}
