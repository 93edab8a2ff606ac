/*
 * Sink with a single-byte write and a ranged write of length bytes starting at offset.
 */
package app;

/**
 * Where encoded bytes are written.
 */
public interface ByteOutput {
    void writeByte(byte b);

    void writeBytes(byte[] bytes, int offset, int length);
}
