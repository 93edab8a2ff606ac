/*
 * Hash state, fed byte ranges by update and read by digest.
 */
package o;

/**
 * A running hash.
 */
public interface Hasher {
    byte[] digest();

    void update(byte[] input, int offset, int byteCount);
}
