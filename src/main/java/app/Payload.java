/*
 * ByteContent subclass whose package-private constructor passes bytes and flag straight through.
 */
package app;

public class Payload extends ByteContent {
    Payload(byte[] bytes, boolean flag) {
        super(bytes, flag);
    }
}
