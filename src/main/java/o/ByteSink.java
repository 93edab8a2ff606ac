/*
 * Abstract byte destination; subclasses accept either an array slice or a ByteBuffer, and either
 * may fail with IOException.
 */
package o;

import java.io.IOException;
import java.nio.ByteBuffer;

public abstract class ByteSink {
    public abstract void write(byte[] buffer, int offset, int length) throws IOException;

    public abstract void write(ByteBuffer buffer) throws IOException;
}
