/*
 * Bundles an input and an output stream so that one close call shuts both. The input stream is
 * closed first, then the output stream, and the onClose hook runs last.
 */
package app;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * An input and an output stream that are closed together.
 */
class StreamPair implements Closeable {
    private final InputStream inputStream;
    private final OutputStream outputStream;

    StreamPair(InputStream inputStream, OutputStream outputStream) {
        this.inputStream = inputStream;
        this.outputStream = outputStream;
    }

    public InputStream getInputStream() {
        return this.inputStream;
    }

    public OutputStream getOutputStream() {
        return this.outputStream;
    }

    /** Closes both streams, then lets the subclass release what it holds. */
    @Override
    public void close() throws IOException {
        try {
            this.inputStream.close();
            this.outputStream.close();
        } finally {
            // This sits in the finally block, so the hook still runs when closing either stream
            // throws.
            onClose();
        }
    }

    protected void onClose() throws IOException {
    }
}
