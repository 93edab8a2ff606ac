/*
 * Reads a single byte or boolean value, either of which may throw IOException.
 */
package o;

import java.io.IOException;

public interface PrimitiveReader {
  byte readByte() throws IOException;
  boolean readBoolean() throws IOException;

}
