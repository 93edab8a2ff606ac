/*
 * Holds the shared state of a character-buffered JSON parser built on Jackson types: the current
 * buffer, the position and length within it, and line tracking for reported locations. Subclasses
 * supply closeInput. close runs closeInput at most once and then returns the char buffer and
 * releases the I/O context, even if closeInput throws.
 */
package o;

import com.fasterxml.jackson.core.JsonLocation;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

public abstract class JsonReaderBase extends MinimalJsonParser
{
    protected long processedChars;
    protected int lineNumber;
    protected int lineStart;
    protected final ParserIoContext ioContext;
    protected boolean closed;
    protected final ParserBuffers bufferRecycler;
    protected char[] buffer;
    protected int position;
    protected int bufferLength;
    
    protected JsonReaderBase(final ParserBuffers bufferRecycler, final int features) {
        super(features);
        this.lineNumber = 1;
        this.bufferRecycler = bufferRecycler;
        this.ioContext = bufferRecycler.getIoContext();
        JsonParser.Feature.STRICT_DUPLICATE_DETECTION.enabledIn(features);
    }
    
    @Override
    public void close() throws IOException {
        // The closed flag makes repeated close calls do nothing.
        if (!this.closed) {
            // Moving position to at least bufferLength marks any remaining buffered input as
            // consumed.
            this.position = Math.max(this.position, this.bufferLength);
            this.closed = true;
            try {
                this.closeInput();
            }
            finally {
                this.releaseBuffers();
            }
        }
    }
    
    @Override
    public JsonLocation getCurrentLocation() {
        final int position = this.position;
        final int lineStart = this.lineStart;
        final Object source = this.getSourceReference();
        // The character offset is position plus the chars processed before this buffer, and the
        // column counts from 1 after lineStart. For example, position 15 with lineStart 10 gives
        // column 6. The byte offset is reported as -1.
        return new JsonLocation(source, -1L, position + this.processedChars, this.lineNumber, position - lineStart + 1);
    }
    
    protected void releaseBuffers() throws IOException {
        this.ioContext.release();
        final char[] buffer = this.buffer;
        if (buffer != null) {
            // The field is cleared before the release, so a second release call finds null and
            // does not hand the buffer back again.
            this.buffer = null;
            this.bufferRecycler.releaseCharBuffer(buffer);
        }
    }
    
    protected Object getSourceReference() {
        // The source is included in locations only when INCLUDE_SOURCE_IN_LOCATION is enabled in
        // the features.
        if (JsonParser.Feature.INCLUDE_SOURCE_IN_LOCATION.enabledIn(this.features)) {
            return this.bufferRecycler.getSourceReference();
        }
        return null;
    }
    
    protected abstract void closeInput() throws IOException;
}
