/*
 * Builds a seek table for variable-bitrate MPEG audio from a header table of segment sizes, then
 * maps times to byte positions and back by binary search over the parallel timesUs and positions
 * arrays. create reads the header fields in a fixed order and returns null when the frame count is
 * not positive or the entry width is not 1 to 4 bytes.
 */
package o;

final class VbrSeekMap implements SeekMap {

    private final long durationUs;
    private final long[] positions;
    private final long[] timesUs;
    private final long dataEndPosition;

    public static VbrSeekMap create(
        long inputLength, long firstFramePosition, MpegAudio.SeekParams action, ByteReader byteReader) {
        byteReader.skipBytes(10);
        int numFrames = byteReader.readInt();
        if (numFrames <= 0) {
            return null;
        }
        int sampleRate = action.sampleRate;
        // Each frame holds 1152 samples at 32 kHz and above and 576 below, so 1000 frames at 44100
        // Hz span 1000 × 1152 / 44100 ≈ 26.1 s.
        long durationUs =
            Util.computeDurationUs(
                numFrames, (long) 1000000 * (sampleRate >= 32000 ? 1152 : 576), sampleRate);
        int entryCount = byteReader.readUnsignedShort();
        int entrySize = byteReader.readUnsignedShort();
        int entryBytes = byteReader.readUnsignedShort();
        byteReader.skipBytes(2);
        long expectedInputLength = firstFramePosition + action.extraOffset;

        long position = firstFramePosition;
        long[] timesUs = new long[entryCount];
        long[] positions = new long[entryCount];
        for (int index = 0; index < entryCount; index++) {
            // Entry times are evenly spaced; with 100 entries over 10 s, entry 3 falls at 0.3 s.
            timesUs[index] = (index * durationUs) / entryCount;
            // Each position is raised to at least firstFramePosition plus the extra offset, so no
            // seek point lies before that offset.
            positions[index] = Math.max(position, expectedInputLength);
            int segmentSize;
            switch (entryBytes) {
                case 1:
                    segmentSize = byteReader.readUnsignedByte();
                    break;
                case 2:
                    segmentSize = byteReader.readUnsignedShort();
                    break;
                case 3:
                    segmentSize = byteReader.readUnsignedInt24();
                    break;
                case 4:
                    segmentSize = byteReader.readUnsignedInt();
                    break;
                default:
                    return null;
            }
            // The long cast keeps the size product from overflowing int on large tables.
            position += segmentSize * (long) entrySize;
        }
        // A total that disagrees with a known input length is only reported, and the map is built
        // anyway.
        if (inputLength != -1 && inputLength != position) {
            ProbeMismatch.report();
        }

        return new VbrSeekMap(timesUs, positions, durationUs, position);
    }

    private VbrSeekMap(long[] timesUs, long[] positions, long durationUs, long dataEndPosition) {
        this.timesUs = timesUs;
        this.positions = positions;
        this.durationUs = durationUs;
        this.dataEndPosition = dataEndPosition;
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public SeekIndex.SeekPoints getSeekPoints(long timeUs) {
        // The floor search picks the last entry at or before timeUs, clamped to the first entry.
        // When that entry is earlier and is not the last one, the next entry is returned too so
        // the caller can choose between them.
        int index = Util.binarySearchFloor(timesUs, timeUs, true, true);
        SeekPoint adapter = new SeekPoint(timesUs[index], positions[index]);
        if (adapter.timeUs >= timeUs || index == timesUs.length - 1) {
            return new SeekIndex.SeekPoints(adapter);
        } else {
            SeekPoint nextAdapter = new SeekPoint(timesUs[index + 1], positions[index + 1]);
            return new SeekIndex.SeekPoints(adapter, nextAdapter);
        }
    }

    @Override
    public long getTimeUs(long position) {
        // Maps a byte offset to the time of the table entry starting at or before it.
        int index = Util.binarySearchFloor(positions, position, true, true);
        return timesUs[index];
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public long getDataEndPosition() {
        return dataEndPosition;
    }

}
