/*
 * Stream pair whose onClose hook closes an additional Closeable given at construction; any
 * IOException from that close propagates to the caller.
 */
package app;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

class CloseableStreamPair extends StreamPair {
   private final Closeable closeable;

   CloseableStreamPair(InputStream inputStream, OutputStream outputStream, Closeable closeable) {
      super(inputStream, outputStream);
      this.closeable = closeable;
   }

   @Override
   protected void onClose() throws IOException {
      this.closeable.close();
   }
}
