/*
 * Declares a contract that takes byte arrays through update and writes its output into a
 * caller-supplied array through finish.
 */
package o;

public interface ByteDigest
{
    void update(final byte[] bytes);
    
    void finish(final byte[] output);
}
