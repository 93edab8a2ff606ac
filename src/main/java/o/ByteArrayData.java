/*
 * Keeps the array as given, without copying, so getBytes returns the very array that the
 * constructor received.
 */
package o;

/**
 * Holds a byte array and the flag it was given with.
 */
public class ByteArrayData {
    private final byte[] bytes;
    private final boolean flag;

    ByteArrayData(byte[] bytes, boolean flag) {
        this.bytes = bytes;
        this.flag = flag;
    }

    public byte[] getBytes() {
        return this.bytes;
    }
}
