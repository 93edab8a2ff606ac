/*
 * An encodable, memory-loadable value that opens an InputStream and reports its size.
 */
package app;

import java.io.IOException;
import java.io.InputStream;

public interface StreamedValueParser extends EncodableValue, MemoryLoadable {
  InputStream openStream() throws IOException;
  
  int getSize();
}
