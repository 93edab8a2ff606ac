package o;

import com.fentavio.storyly.exoplayer2.decoder.DecoderInputBuffer;

/** A stream without samples: always ready, never skips and flags every read buffer. */
public final class EmptySampleStream implements MediaSampleStream {
    public EmptySampleStream() {
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final void checkError() {
    }

    @Override
    public final int skip(long positionUs) {
        // There are no samples, so nothing is ever skipped.
        return 0;
    }

    @Override
    public final int read(MediaFormatHolder formatHolder, DecoderInputBuffer decoderInputBuffer, int flags) {
        // The flags argument is ignored, so every read marks the buffer and returns the same
        // value.
        decoderInputBuffer.ah$b(4);
        return -4;
    }
}
