/*
 * Reads bytes into a slice of a caller's buffer, possibly throwing IOException.
 */
package o;

import java.io.IOException;

public interface ByteArrayReader {
    int read(byte[] buffer, int offset, int length) throws IOException;
}
