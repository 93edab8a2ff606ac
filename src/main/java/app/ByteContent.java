/*
 * getBytes returns the same array reference that was passed in, so a change to it is seen by every
 * holder. The flag is stored but has no getter.
 */
package app;

/**
 * Holds a byte array and the flag it was given with.
 */
public class ByteContent {
    private final byte[] bytes;
    private final boolean flag;

    ByteContent(byte[] bytes, boolean flag) {
        this.bytes = bytes;
        this.flag = flag;
    }

    public byte[] getBytes() {
        return this.bytes;
    }
}
