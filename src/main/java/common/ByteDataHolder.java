package common;

/**
 * Holds a byte array and the flag it was given with.
 */
public class ByteDataHolder {
    private final byte[] bytes;
    private final boolean flag;

    ByteDataHolder(byte[] bytes, boolean flag) {
        this.bytes = bytes;
        this.flag = flag;
    }

    public byte[] getBytes() {
        return this.bytes;
    }
}
