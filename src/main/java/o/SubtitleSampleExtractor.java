/*
 * Turns a whole subtitle file into timed cue samples for a single output track. An int state
 * drives it: 0 before init, 1 ready, 2 reading, 3 re-emitting after a seek, 4 finished, 5
 * released. read() first buffers the entire input, then hands it once to the CueDecoder. Each
 * event time's cues are encoded into one sample, and the samples are written from the latest seek
 * time onward. A seek after decoding skips the rest of the input and writes the stored samples
 * again without decoding a second time.
 */
package o;

import com.fentavio.storyly.exoplayer2.common.ParserException;
import com.fentavio.storyly.exoplayer2.extractor.text.SubtitleDecoderException;
import com.google.common.primitives.Ints;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.nio.Buffer;
import java.util.ArrayList;
import java.util.List;

public class SubtitleSampleExtractor implements SampleExtractor
{
    private final CueDecoder subtitleDecoder;
    private final TrackFormat format;
    /**
     * Parallel to sampleBuffers: entry i is the time of the sample at index i, in the order the
     * decoder reports event times.
     */
    private final List<Long> timesUs;
    private final List<ParsableBytes> sampleBuffers;
    
    private final ParsableBytes sampleBuffer;
    /**
     * The value -9223372036854775807L is a sentinel meaning no seek has happened, and then
     * writeSamples starts at the first sample.
     */
    private long seekTimeUs;
    
    private int state;
    
    /**
     * Number of valid bytes in sampleBuffer; it is reset to 0 whenever state 1 starts a new read.
     */
    private int bytesRead;
    
    private ExtractorSink extractorOutput;
    private TrackSink trackOutput;
    
    public SubtitleSampleExtractor(final CueDecoder subtitleDecoder, final TrackFormat trackFormat) {
        this.subtitleDecoder = subtitleDecoder;
        this.sampleBuffer = new ParsableBytes();
        // The output format takes over the input track format, but its sample MIME type becomes
        // the cue type and the original MIME type moves into the codecs field.
        this.format = trackFormat.buildUpon().setSampleMimeType("text/x-exoplayer-cues").setCodecs(trackFormat.sampleMimeType).build();
        this.timesUs = new ArrayList<Long>();
        this.sampleBuffers = new ArrayList<ParsableBytes>();
        this.state = 0;
        this.seekTimeUs = -9223372036854775807L;
    }
    
    @Override
    public boolean sniff(final InputReader input) throws IOException {
        // Accepts any input without looking at it.
        return true;
    }
    
    @Override
    public void init(final ExtractorSink extractorOutput) {
        // init must come first and may run only once, because state leaves 0 here and never
        // returns to it.
        StateChecks.checkState(this.state == 0);
        this.extractorOutput = extractorOutput;
        this.trackOutput = this.extractorOutput.track(0, 3);
        this.extractorOutput.endTracks();
        // The seek map holds a single point, time 0 at position 0, with the sentinel as duration,
        // so every seek goes back to the start of the input.
        this.extractorOutput.seekMap(new IndexedSeekMap(new long[] { 0L }, new long[] { 0L }, -9223372036854775807L));
        this.trackOutput.format(this.format);
        this.state = 1;
    }
    
    @Override
    public int read(final InputReader input, final SeekPositionHolder seekPosition) throws IOException {
        StateChecks.checkState(this.state != 0 && this.state != 5);
        if (this.state == 1) {
            // The buffer is sized from the known input length, converted through Ints.Instrument,
            // or to 1024 bytes when the length is unknown (-1); readChunk grows it later if
            // needed.
            this.sampleBuffer.reset((input.getLength() != -1L) ? Ints.Instrument(input.getLength()) : 1024);
            this.bytesRead = 0;
            this.state = 2;
        }
        // Each call reads at most one chunk. Decoding and writing happen once, on the call that
        // reaches the end of the input.
        if (this.state == 2 && this.readChunk(input)) {
            this.decodeSubtitles();
            this.writeSamples();
            this.state = 4;
        }
        // State 3 means cues are already decoded and a seek followed. The remaining input is
        // skipped, then the stored samples are written again from the new seek time.
        if (this.state == 3 && readToEnd(input)) {
            this.writeSamples();
            this.state = 4;
        }
        // Returns -1 once everything has been written, and 0 to ask the caller for another read.
        return (this.state == 4) ? -1 : 0;
    }
    
    @Override
    public void seek(final long position, final long seekTimeUs) {
        StateChecks.checkState(this.state != 0 && this.state != 5);
        // Moves back from state 2 to state 1, so the partly read buffer is dropped and reading
        // starts over. Moves from state 4 to state 3, which only re-emits the samples.
        this.seekTimeUs = seekTimeUs;
        if (this.state == 2) {
            this.state = 1;
        }
        if (this.state == 4) {
            this.state = 3;
        }
    }
    
    @Override
    public void release() {
        // Repeated calls are no-ops, so the decoder is released only once.
        if (this.state == 5) {
            return;
        }
        this.subtitleDecoder.release();
        this.state = 5;
    }
    
    private static boolean readToEnd(final InputReader input) throws IOException {
        // Reports true only when skip returns -1, that is, when the input is exhausted. It skips
        // the known length or 1024 bytes per call.
        return input.skip((input.getLength() != -1L) ? Ints.Instrument(input.getLength()) : 1024) == -1;
    }
    
    private boolean readChunk(final InputReader input) throws IOException {
        // A full buffer grows by 1024 bytes. For example, with capacity 1024 and bytesRead 1024 it
        // is grown to hold at least 2048 bytes before the next read.
        if (this.sampleBuffer.capacity() == this.bytesRead) {
            this.sampleBuffer.ensureCapacity(this.bytesRead + 1024);
        }
        final int result;
        if ((result = input.read(this.sampleBuffer.getData(), this.bytesRead, this.sampleBuffer.capacity() - this.bytesRead)) != -1) {
            this.bytesRead += result;
        }
        final long length = input.getLength();
        // Finished when the known length has been reached or the read hit end of input; with an
        // unknown length only the -1 result ends the loop.
        return (length != -1L && this.bytesRead == length) || result == -1;
    }
    
    private void decodeSubtitles() throws IOException {
        try {
            CueInputBuffer decoderInputBuffer;
            // Polls every 5 ms until the decoder offers an input buffer. An interrupt restores the
            // thread's interrupt flag and surfaces as InterruptedIOException.
            for (decoderInputBuffer = this.subtitleDecoder.dequeueInputBuffer(); decoderInputBuffer == null; decoderInputBuffer = this.subtitleDecoder.dequeueInputBuffer()) {
                Thread.sleep(5L);
            }
            decoderInputBuffer.ensureSpaceForWrite(this.bytesRead);
            decoderInputBuffer.data.put(this.sampleBuffer.getData(), 0, this.bytesRead);
            ((Buffer) decoderInputBuffer.data).limit(this.bytesRead);
            this.subtitleDecoder.queueInputBuffer(decoderInputBuffer);
            CueOutputBuffer subtitleOutputBuffer;
            for (subtitleOutputBuffer = this.subtitleDecoder.dequeueOutputBuffer(); subtitleOutputBuffer == null; subtitleOutputBuffer = this.subtitleDecoder.dequeueOutputBuffer()) {
                Thread.sleep(5L);
            }
            // Each event time becomes one sample holding the encoded list of cues returned for
            // that time. For example, 3 event times produce 3 entries in both lists.
            for (int i = 0; i < subtitleOutputBuffer.getEventTimeCount(); ++i) {
                final byte[] cueData = CueListEncoder.encode(subtitleOutputBuffer.getCues(subtitleOutputBuffer.getEventTimeUs(i)));
                this.timesUs.add(subtitleOutputBuffer.getEventTimeUs(i));
                this.sampleBuffers.add(new ParsableBytes(cueData));
            }
            subtitleOutputBuffer.release();
        }
        catch (final InterruptedException cause) {
            Thread.currentThread().interrupt();
            throw new InterruptedIOException();
        }
        catch (final SubtitleDecoderException cause2) {
            // Decoder failures surface as a malformed-container ParserException.
            throw ParserException.createForMalformedContainer("SubtitleDecoder failed.", cause2);
        }
    }
    
    private void writeSamples() {
        StateChecks.checkStateNotNull(this.trackOutput);
        StateChecks.checkState(this.timesUs.size() == this.sampleBuffers.size());
        int startIndex;
        // With no seek, every sample is written. Otherwise the start index comes from a floor
        // binary search of timesUs for seekTimeUs. For example, with times 0, 2000000 and 5000000
        // and a seek to 3000000, a floor search picks index 1, so the cues shown at 2000000 are
        // emitted too.
        if (this.seekTimeUs == -9223372036854775807L) {
            startIndex = 0;
        }
        else {
            startIndex = SortedListSearch.binarySearchFloor(this.timesUs, this.seekTimeUs, true, true);
        }
        for (int i = startIndex; i < this.sampleBuffers.size(); ++i) {
            final ParsableBytes cueSample = this.sampleBuffers.get(i);
            // The position is rewound because the same stored sample can be written again after a
            // later seek, and sampleData consumes the bytes from the current position.
            cueSample.setPosition(0);
            final int length = cueSample.getData().length;
            this.trackOutput.sampleData(cueSample, length);
            // Each sample's timestamp is its event time and its size is the full encoded length.
            this.trackOutput.sampleMetadata(this.timesUs.get(i), 1, length, 0, null);
        }
    }
}
