/*
 * Encodable object that exposes its byte array field through a getter.
 */
package app;

public class ByteArrayObject extends EncodableObject {
    private byte[] data;

    public byte[] getData() {
        return this.data;
    }
}
