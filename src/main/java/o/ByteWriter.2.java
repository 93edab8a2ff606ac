/*
 * Declares a sink for byte arrays, written either with no position or at an explicit long
 * position.
 */
package o;

public interface ByteWriter
{
    void write(final byte[] bytes);
    
    void write(final long position, final byte[] bytes);
}
