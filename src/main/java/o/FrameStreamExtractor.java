/*
 * Parses a stream as a staged state machine: each InstrumentAction call runs one stage, reading
 * metadata, a 42-byte header, the format and stream info, then the first frame position and seek
 * map, and finally samples until end of input. valueOf(updateConfiguration) must run first,
 * because later stages write to the track and extractor outputs it stores. Samples are read into a
 * 32768-byte buffer that is scanned for sync positions through createTabLayout. Each position
 * found closes the current sample and sets the timestamp of the next.
 */
package o;

import com.fentavio.storyly.exoplayer2.common.metadata.Metadata;

import java.io.IOException;

public final class FrameStreamExtractor implements obtainTypedArray {
    private final boolean allowSkip;
    private final createTabLayout.values result;
    private updateConfiguration extractorOutput;
    private updateTab trackOutput;
    private getStart format;
    private Metadata metadata;
    private int maxInputSize;
    private hasVoiceSearch reader;
    /**
     * Sync value of the current sample; -1 means unknown, and the next readSamples call computes
     * it before reading any data.
     */
    private long position;
    /**
     * Current stage, 0 to 5; InstrumentAction throws IllegalStateException for any other value.
     */
    private int state;
    private int firstFramePosition;
    /**
     * Bytes written to the track for the sample not yet flushed; flushOutput reports this count.
     */
    private int outputBytes;
    private final byte[] header;
    private final onSetButtonDrawable buffer;

    static {
        new launchIntent();
    }

    static obtainTypedArray[] createExtractors() {
        return new obtainTypedArray[]{new FrameStreamExtractor()};
    }

    public FrameStreamExtractor() {
        this(0);
    }

    public FrameStreamExtractor(int i) {
        this.header = new byte[42];
        this.buffer = new onSetButtonDrawable(new byte[32768], 0);
        // Only bit 1 of the flags is read; createExtractors passes 0, so its instance has
        // allowSkip false, and readMetadata passes the negation.
        this.allowSkip = ((i & 1) != 0);
        this.result = new createTabLayout.values();
        this.state = 0;
    }

    @Override
    public boolean Instrument(getEnd end) throws IOException {
        setAbsolute.InstrumentAction(end, false);
        return setAbsolute.valueOf(end);
    }

    @Override
    public void valueOf(updateConfiguration output) {
        this.extractorOutput = output;
        this.trackOutput = output.$values(0, 1);
        output.HaptikSDK$a();
    }

    @Override
    public void values() {
    }

    @Override
    public void valueOf(long offset, long targetTime) {
        // An offset of 0 restarts parsing from the metadata stage; otherwise the reader, which
        // exists only if createSeekMap built one, is given the target time.
        if (offset == 0) {
            this.state = 0;
        } else if (this.reader != null) {
            this.reader.$values(targetTime);
        }
        // A nonzero target leaves the sync value unknown so readSamples recomputes it from the new
        // input position; a zero target starts at 0.
        this.position = targetTime != 0 ? -1 : 0;
        this.outputBytes = 0;
        this.buffer.values(0);
    }

    @Override
    public int InstrumentAction(getEnd end, setAllowCollapse seekPosition) throws IOException {
        // Each call performs the step that belongs to the current parsing stage.
        switch (this.state) {
            case 0:
                readMetadata(end);
                return 0;
            case 1:
                readHeaderBytes(end);
                return 0;
            case 2:
                readFormat(end);
                return 0;
            case 3:
                readStreamInfo(end);
                return 0;
            case 4:
                readFirstFrame(end);
                return 0;
            case 5:
                return readSamples(end, seekPosition);
            default:
                throw new IllegalStateException();
        }
    }

    private void readMetadata(getEnd end) throws IOException {
        this.metadata = setAbsolute.$values(end, !this.allowSkip);
        this.state = 1;
    }

    private void readHeaderBytes(getEnd end) throws IOException {
        // Fills all 42 header bytes; readStreamInfo later combines them with the metadata into the
        // format handed to the track.
        end.values(this.header, 0, this.header.length);
        end.values();
        this.state = 2;
    }

    private void readFormat(getEnd end) throws IOException {
        setAbsolute.values(end);
        this.state = 3;
    }

    private void readStreamInfo(getEnd end) throws IOException {
        setAbsolute.values holder = new setAbsolute.values(this.format);
        boolean z = false;
        // Repeats until setAbsolute.Instrument reports done, rebuilding format from the holder
        // after each pass.
        while (!z) {
            z = setAbsolute.Instrument(end, holder);
            this.format = getTintList.values(holder.$values);
        }
        // At least 6 even if the format reports less; for example, a reported 4 gives 6.
        this.maxInputSize = Math.max(this.format.HaptikSDK$a, 6);
        getTintList.values(this.trackOutput).values(this.format.InstrumentAction(this.header, this.metadata));
        this.state = 4;
    }

    private void readFirstFrame(getEnd end) throws IOException {
        this.firstFramePosition = setAbsolute.InstrumentAction(end);
        // Runs after firstFramePosition is set, because createSeekMap may build the reader from it
        // together with the input position and length.
        getTintList.values(this.extractorOutput).InstrumentAction(createSeekMap(end.$values(), end.valueOf()));
        this.state = 5;
    }

    private int readSamples(getEnd end, setAllowCollapse seekPosition) throws IOException {
        // While the seek reader is active it consumes the input instead of the sample scan.
        if (this.reader != null && this.reader.InstrumentAction()) {
            return this.reader.Instrument(end, seekPosition);
        }
        if (this.position == -1) {
            this.position = createTabLayout.InstrumentAction(end, this.format);
            // Returns without reading data; the next call proceeds with the sync value known.
            return 0;
        }
        int limit = this.buffer.valueOf();
        boolean z = false;
        // Tops up the buffer from its limit to 32768 bytes; for example, limit 30000 asks for up
        // to 2768 bytes, and a result of -1 marks end of input.
        if (limit < 32768) {
            int read = end.InstrumentAction(this.buffer.InstrumentAction(), limit, 32768 - limit);
            z = read == -1;
            if (!z) {
                this.buffer.$values(limit + read);
            } else if (this.buffer.$values() == 0) {
                flushOutput();
                return -1;
            }
        }
        int startPosition = this.buffer.values();
        // The scan starts at least maxInputSize bytes into the current sample: with maxInputSize
        // 6, outputBytes 0 and 100 bytes left, the first 6 bytes join the sample unsearched.
        if (this.outputBytes < this.maxInputSize) {
            this.buffer.ah$b(Math.min(this.maxInputSize - this.outputBytes, this.buffer.$values()));
        }
        long findSyncPosition = findSyncPosition(this.buffer, z);
        // Bytes from startPosition up to where the scan stopped belong to the current sample; the
        // buffer is rewound so exactly those bytes go to the track.
        int sampleBytes = this.buffer.values() - startPosition;
        this.buffer.HaptikSDK$a(startPosition);
        this.trackOutput.values(this.buffer, sampleBytes);
        this.outputBytes += sampleBytes;
        // Flushing comes before position changes, because flushOutput times the finished sample
        // from the old sync value.
        if (findSyncPosition != -1) {
            flushOutput();
            this.outputBytes = 0;
            this.position = findSyncPosition;
        }
        // Move the unread tail to the start of the buffer so more data fits behind it.
        if (this.buffer.$values() < 16) {
            // Sixteen matches the room findSyncPosition needs to test an offset; for example,
            // position 32760 with limit 32768 moves 8 bytes to index 0.
            int remaining = this.buffer.$values();
            System.arraycopy(this.buffer.InstrumentAction(), this.buffer.values(), this.buffer.InstrumentAction(), 0, remaining);
            this.buffer.HaptikSDK$a(0);
            this.buffer.$values(remaining);
        }
        return 0;
    }

    private ScrollingTabContainerView$1 createSeekMap(long position, long length) {
        if (this.format.ah$b != null) {
            return new ScrollingTabContainerView(this.format, position);
        }
        if (length == -1 || this.format.HaptikSDK$b <= 0) {
            return new ScrollingTabContainerView$1.InstrumentAction(this.format.valueOf());
        }
        this.reader = new hasVoiceSearch(this.format, this.firstFramePosition, position, length);
        return this.reader.Instrument();
    }

    private long findSyncPosition(onSetButtonDrawable data, boolean z) {
        int offset = data.values();
        // Tests each offset with at least 16 bytes after it; on a match the buffer is left at that
        // offset, so the matching bytes start the next sample.
        while (offset <= data.valueOf() - 16) {
            data.HaptikSDK$a(offset);
            if (createTabLayout.values(data, this.format, this.firstFramePosition, this.result)) {
                data.HaptikSDK$a(offset);
                return this.result.$values;
            }
            offset++;
        }
        // At end of input no more data will come, so the remaining offsets are tried; a check that
        // throws IndexOutOfBoundsException or reads past the limit counts as no match.
        if (z) {
            // At the end of input, also try headers closer to the buffer limit.
            while (offset <= data.valueOf() - this.maxInputSize) {
                data.HaptikSDK$a(offset);
                boolean z2 = false;
                try {
                    z2 = createTabLayout.values(data, this.format, this.firstFramePosition, this.result);
                } catch (IndexOutOfBoundsException e) {
                }
                if (data.values() > data.valueOf()) {
                    z2 = false;
                }
                if (z2) {
                    data.HaptikSDK$a(offset);
                    return this.result.$values;
                }
                offset++;
            }
            // With no match, the buffer moves to its limit, so every remaining byte joins the
            // current sample.
            data.HaptikSDK$a(data.valueOf());
            return -1;
        }
        // Before end of input, the buffer stops at the first untested offset and waits for more
        // data.
        data.HaptikSDK$a(offset);
        return -1;
    }

    private void flushOutput() {
        // The timestamp is position times one million divided by format.ah$a; for example,
        // position 88200 with ah$a 44100 gives 2000000.
        getTintList.values(this.trackOutput).Instrument((this.position * 1000000) / getTintList.values(this.format).ah$a, 1, this.outputBytes, 0, null);
    }
}
