/*
 * Adds nothing to ByteArrayData; its constructor passes bytes and strict flag through.
 */
package o;

public class ByteDataFormat extends ByteArrayData {
    ByteDataFormat(byte[] bytes, boolean strict)
    {
        super(bytes, strict);
    }
}
