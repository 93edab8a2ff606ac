/*
 * Discards every byte written and only tallies how many there were, readable through getCount
 * within the package. The three-argument write checks its range before counting.
 */
package app;

import java.io.OutputStream;

/**
 * Counts the number of bytes written to it.
 */
/* package */ final class CountingOutputStream extends OutputStream {
  private long count;

  public CountingOutputStream() {
    count = 0L;
  }

  @Override
  public void write(int oneByte) {
    count += 1;
  }

  @Override
  public void write(byte[] buffer) {
    count += buffer.length;
  }

  @Override
  public void write(byte[] buffer, int offset, int length) {
    // The last test catches int overflow when offset plus length wraps negative.
    if (offset < 0 || offset > buffer.length || length < 0
        || offset + length > buffer.length || offset + length < 0) {
      throw new IndexOutOfBoundsException();
    }
    count += length;
  }

  long getCount() {
    return count;
  }
}
