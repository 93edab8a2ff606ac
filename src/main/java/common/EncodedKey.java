/*
 * Key that stores encoded bytes, passing them through ByteArrays.clone both when stored and when
 * read back through getData.
 */
package common;

public class EncodedKey extends AbstractKey {
    private final byte[] data;

    public EncodedKey(byte[] encoded, String algorithm) {
        super(true, algorithm);
        this.data = ByteArrays.clone(encoded);
    }

    public byte[] getData() {
        return ByteArrays.clone(this.data);
    }
}
