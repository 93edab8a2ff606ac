/*
 * Supplies two separate byte arrays through a first and a second accessor.
 */
package app;

public interface ByteArrayProvider {
    byte[] firstBytes();

    byte[] secondBytes();
}
