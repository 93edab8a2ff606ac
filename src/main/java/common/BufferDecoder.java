/*
 * Declares a decoder interface for dequeuing input buffers, queuing filled ones back and dequeuing
 * outputs, each step able to throw E.
 */
package common;

import com.google.android.exoplayer2.decoder.DecoderException;

public interface BufferDecoder<I, O, E extends DecoderException> {
    void flush();

    void release();

    I dequeueInputBuffer() throws E;

    O dequeueOutputBuffer() throws E;

    void queueInputBuffer(I inputBuffer) throws E;
}
