/*
 * Gives a byte array value-based equals and hashCode over the range set by offset() and length().
 * Subclasses may override those two methods, while equals and hashCode stay final so both always
 * use the same range.
 */
package app;

public class ByteArrayWrapper {
    protected final byte[] bytes;

    public ByteArrayWrapper(byte[] bArr) {
        this.bytes = bArr;
    }

    /**
     * Here offset() is 0, so this is the whole array length unless a subclass overrides either
     * method.
     */
    public int remaining() {
        return length() - offset();
    }

    protected int length() {
        return this.bytes.length;
    }

    protected int offset() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ByteArrayWrapper)) {
            return false;
        }
        ByteArrayWrapper other = (ByteArrayWrapper) obj;
        return ByteArrays.rangeEquals(this.bytes, offset(), length(), other.bytes, other.offset(), other.length());
    }

    public final int hashCode() {
        return ByteArrays.rangeHashCode(this.bytes, offset(), length());
    }
}
