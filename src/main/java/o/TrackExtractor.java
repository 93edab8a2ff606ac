/*
 * Parses a tagged media stream made of a stream header followed by tags, each with an 11-byte
 * header and a payload, and sends audio, video and metadata payloads to separate readers. read
 * loops through four states (1 stream header, 2 skip tagSize bytes, 3 tag header, 4 payload). It
 * returns 0 after a routed payload and -1 when a header cannot be read. The payload fields and
 * tagSize carry data between states, and at most one seek map is ever sent.
 */
package o;

import java.io.IOException;

public final class TrackExtractor implements MediaExtractor {
    static {
        new TrackExtractorFactory();
    }

    private long timestampOffset;
    private int payloadType;
    private long payloadTimestamp;
    private int tagSize;
    private int payloadSize;

    private AudioTagReader audioReader;
    private boolean timestampAdjusted;
    private boolean eventSent;
    private MediaOutput output;
    private VideoTagReader videoReader;

    private final ParsableBuffer scratch = new ParsableBuffer(4);
    private final ParsableBuffer atomHeaderBuffer = new ParsableBuffer(9);
    private final ParsableBuffer payloadHeaderBuffer = new ParsableBuffer(11);
    private final ParsableBuffer payloadBuffer = new ParsableBuffer();
    private final MetadataTagReader timestampAdjuster = new MetadataTagReader();
    private int state;

    public TrackExtractor() {
        state = 1;
    }

    static MediaExtractor[] newInstances() {
        return new MediaExtractor[]{new TrackExtractor()};
    }

    @Override
    public boolean sniff(MediaInput input) throws IOException {
        // Peeks a fixed three-byte signature, then two bytes that must have every bit under mask
        // 0xFA clear; each peek continues from where the last one stopped.
        input.peekFully(scratch.getData(), 0, 3);
        scratch.setPosition(0);
        if (scratch.readUnsignedInt24() != 4607062) {
            return false;
        }
        input.peekFully(scratch.getData(), 0, 2);
        scratch.setPosition(0);
        if ((scratch.readUnsignedShort() & 0xFA) != 0) {
            return false;
        }
        input.peekFully(scratch.getData(), 0, 4);
        scratch.setPosition(0);
        int i = scratch.readInt();
        // The next four bytes give an offset from the start; after rewinding and skipping that
        // many bytes, a zero integer must follow, and only peeks are used.
        input.resetPeekPosition();
        input.advancePeekPosition(i);
        input.peekFully(scratch.getData(), 0, 4);
        scratch.setPosition(0);
        return scratch.readInt() == 0;
    }

    @Override
    public void init(MediaOutput output) {
        this.output = output;
    }

    @Override
    public void seek(long position, long timeUs) {
        // Seeking to the start re-reads the stream header and recomputes the timestamp offset; any
        // other position resumes directly at a tag header.
        if (position == 0) {
            state = 1;
            timestampAdjusted = false;
        } else {
            state = 3;
        }
        tagSize = 0;
    }

    @Override
    public int read(MediaInput input, SeekPositionHolder positionHolder) throws IOException {
        // init must have supplied the output before the first read.
        StateAssertions.checkStateNotNull(output);
        while (true) {
            switch (state) {
                case 1:
                    if (!readAtomHeader(input)) {
                        return -1;
                    }
                    break;
                case 2:
                    skipPayload(input);
                    break;
                case 3:
                    if (!readPayloadHeader(input)) {
                        return -1;
                    }
                    break;
                case 4:
                    if (readPayload(input)) {
                        return 0;
                    }
                    break;
                default:
                    throw new IllegalStateException();
            }
        }
    }

    @Override
    public void release() {
    }

    private boolean readAtomHeader(MediaInput input) throws IOException {
        if (!input.readFully(atomHeaderBuffer.getData(), 0, 9, true)) {
            return false;
        }
        atomHeaderBuffer.setPosition(0);
        atomHeaderBuffer.skipBytes(4);
        int flags = atomHeaderBuffer.readUnsignedByte();
        boolean hasAudio = (flags & 0x04) != 0;
        boolean hasVideo = (flags & 0x01) != 0;
        if (hasAudio && audioReader == null) {
            audioReader = new AudioTagReader(output.track(8, 1));
        }
        if (hasVideo && videoReader == null) {
            videoReader = new VideoTagReader(output.track(9, 2));
        }
        output.endTracks();
        // The integer read is the header's declared length; for example, a value of 9 gives 9 - 9
        // + 4 = 4 bytes to skip in state 2.
        tagSize = atomHeaderBuffer.readInt() - 9 + 4; // also skip the previous tag size field
        state = 2;
        return true;
    }

    private void skipPayload(MediaInput input) throws IOException {
        input.skipFully(tagSize);
        tagSize = 0;
        state = 3;
    }

    private boolean readPayloadHeader(MediaInput input) throws IOException {
        if (!input.readFully(payloadHeaderBuffer.getData(), 0, 11, true)) {
            return false;
        }
        payloadHeaderBuffer.setPosition(0);
        payloadType = payloadHeaderBuffer.readUnsignedByte();
        payloadSize = payloadHeaderBuffer.readUnsignedInt24();
        payloadTimestamp = payloadHeaderBuffer.readUnsignedInt24();
        // The 24-bit timestamp is extended by a high byte and then multiplied by 1000, so low bits
        // 16 with high byte 0 give 16000.
        payloadTimestamp = (payloadHeaderBuffer.readUnsignedByte() << 24 | payloadTimestamp) * 1000L;
        payloadHeaderBuffer.skipBytes(3);
        state = 4;
        return true;
    }

    private boolean readPayload(MediaInput input) throws IOException {
        boolean sampleRead = false;
        boolean wantsNext;
        long timestampUs = getCurrentTimestamp();
        if (payloadType == 8 && audioReader != null) {
            sendInitialSeekMap();
            sampleRead = audioReader.consume(readPayloadBuffer(input), timestampUs);
            wantsNext = true;
        } else if (payloadType == 9 && videoReader != null) {
            sendInitialSeekMap();
            sampleRead = videoReader.consume(readPayloadBuffer(input), timestampUs);
            wantsNext = true;
        } else if (payloadType == 18 && !eventSent) {
            sampleRead = timestampAdjuster.consume(readPayloadBuffer(input), timestampUs);
            long durationUs = timestampAdjuster.getDurationUs();
            if (durationUs != -9223372036854775807L) {
                output.seekMap(new KeyframeSeekMap(timestampAdjuster.getKeyFrameTagPositions(),
                    timestampAdjuster.getKeyFrameTimesUs(), durationUs));
                eventSent = true;
            }
            wantsNext = true;
        } else {
            // Unknown types, and audio or video tags whose reader the header flags never created,
            // are skipped; read then keeps looping instead of returning.
            input.skipFully(payloadSize);
            wantsNext = false;
        }
        if (!timestampAdjusted && sampleRead) {
            timestampAdjusted = true;
            // With no known duration, the first sample read rebases time to zero: a first tag at
            // 5000 gives an offset of -5000, so a tag at 6000 maps to 1000.
            timestampOffset = timestampAdjuster.getDurationUs() == -9223372036854775807L ? -payloadTimestamp : 0;
        }
        tagSize = 4; // there's an integer after the payload
        state = 2;
        return wantsNext;
    }

    private ParsableBuffer readPayloadBuffer(MediaInput input) throws IOException {
        if (payloadSize > payloadBuffer.capacity()) {
            // The buffer grows to at least double its capacity: with capacity 100, a payload of
            // 150 gives 200 bytes, while a payload of 300 gives exactly 300.
            payloadBuffer.reset(new byte[Math.max(payloadBuffer.capacity() * 2, payloadSize)], 0);
        } else {
            payloadBuffer.setPosition(0);
        }
        payloadBuffer.setLimit(payloadSize);
        input.readBytes(payloadBuffer.getData(), 0, payloadSize);
        return payloadBuffer;
    }

    private void sendInitialSeekMap() {
        if (!eventSent) {
            // Runs before the first audio or video sample, so the output gets an unseekable map
            // unless metadata already sent one.
            output.seekMap(new MediaSeekMap.Unseekable(-9223372036854775807L));
            eventSent = true;
        }
    }

    private long getCurrentTimestamp() {
        // Before the offset is fixed, samples are stamped 0 when no duration is known, and
        // otherwise with their raw timestamp.
        return timestampAdjusted ? timestampOffset + payloadTimestamp
            : (timestampAdjuster.getDurationUs() == -9223372036854775807L) ? 0 : payloadTimestamp;
    }
}
