/*
 * Seeks in MPEG audio using the duration and optional 100-entry table read from a header frame. By
 * the code, table is the header frame's position, base its frame size, size the duration in
 * microseconds, totalSize the table, and dataLength the data size in bytes. Each table entry maps
 * a percentage of the duration to a byte position scaled to 0-256 of dataLength, and both lookups
 * interpolate linearly between neighbouring entries.
 */
package internal;

final class TableOfContentsSeeker implements PositionSeeker {
    private final long table;
    private final int base;
    private final long size;
    private final long[] totalSize;
    private final long dataLength;
    private final long startOffset;

    public static TableOfContentsSeeker create(long inputLength, long position, MpegAudioUtil.Header header, ByteReader frame) {
        int samplesPerFrame = header.samplesPerFrame;
        int sampleRate = header.sampleRate;
        int flags = frame.readInt();
        // Bit 0 of the flags must announce a frame count or no seeker is made; bits 1 and 2
        // together announce the data size and table.
        if ((1 & flags) == 1) {
            int frameCount = frame.readUnsignedIntToInt();
            if (frameCount == 0) {
                return null;
            }
            // For example, 1000 frames of 1152 samples at 44100 Hz give about 26,122,449 µs.
            long durationUs = MediaUtil.scaleLargeTimestamp(frameCount, samplesPerFrame * 1000000L, sampleRate);
            if ((flags & 6) != 6) {
                return new TableOfContentsSeeker(position, header.frameSize, durationUs);
            }
            long dataSize = frame.readUnsignedInt();
            long[] tableOfContents = new long[100];
            for (int i = 0; i < 100; i++) {
                tableOfContents[i] = frame.readUnsignedByte();
            }
            // A known input length that disagrees with position plus data size only logs a
            // warning, and the table is still used.
            if (!(inputLength == -1L || inputLength == position + dataSize)) {
                SeekerLog.warnDataSizeMismatch();
            }
            return new TableOfContentsSeeker(position, header.frameSize, durationUs, dataSize, tableOfContents);
        }
        return null;
    }

    private TableOfContentsSeeker(long table, int base, long size) {
        this(table, base, size, -1L, null);
    }

    private TableOfContentsSeeker(long table, int base, long size, long dataLength, long[] totalSize) {
        this.table = table;
        this.base = base;
        this.size = size;
        this.totalSize = totalSize;
        this.dataLength = dataLength;
        // Without a data size the end position is unknown and is reported as -1.
        this.startOffset = dataLength != -1L ? table + dataLength : -1L;
    }

    /**
     * Time at a percentage of the duration; for example, 25 percent of 26,000,000 µs gives
     * 6,500,000.
     */
    private long offsetOf(int percent) {
        return (this.size * ((long) percent)) / 100;
    }

    @Override // internal.PositionSeeker
    public boolean isSeekable() {
        return this.totalSize != null;
    }

    @Override // internal.PositionSeeker
    public long getTimeUs(long position) {
        long offset = position - this.table;
        // Positions inside the header frame, or any position when there is no table, map to time
        // 0.
        if (isSeekable() && offset > this.base) {
            long[] toc = Checks.checkNotNull(this.totalSize);
            double scaled = offset * 256.0 / this.dataLength;
            int index = MediaUtil.binarySearchFloor(toc, (long) scaled, true, true);
            long lowerTime = offsetOf(index);
            long lowerValue = toc[index];
            int nextIndex = index + 1;
            long upperTime = offsetOf(nextIndex);
            // Past the last entry, the upper bound is the full scale of 256.
            long upperValue = index == 99 ? 256L : toc[nextIndex];
            // Linear interpolation between the two neighbouring table entries.
            return lowerTime + Math.round((lowerValue == upperValue ? 0.0 : (scaled - lowerValue) / (upperValue - lowerValue)) * (upperTime - lowerTime));
        }
        return 0L;
    }

    @Override // internal.PositionSeeker
    public long getDurationUs() {
        return this.size;
    }

    @Override // internal.PositionSeeker
    public long getDataEndPosition() {
        return this.startOffset;
    }

    @Override // internal.PositionSeeker
    public SeekMap.SeekPoints getSeekPoints(long timeUs) {
        if (!isSeekable()) {
            // Without a table, the only seek point is time 0, just after the header frame.
            return new SeekMap.SeekPoints(new SeekPoint(0L, this.table + this.base));
        }
        long clampedTimeUs = MediaUtil.constrainValue(timeUs, 0L, this.size);
        double percent = clampedTimeUs * 100.0 / this.size;
        double scaledPosition = 0.0;
        if (!(percent <= 0.0)) {
            if (percent >= 100.0) {
                scaledPosition = 256.0;
            } else {
                int index = (int) percent;
                long[] toc = Checks.checkNotNull(this.totalSize);
                double lower = toc[index];
                scaledPosition = lower + (percent - index) * ((index == 99 ? 256.0 : toc[index + 1]) - lower);
            }
        }
        // For example, 25% with toc[25] = 64 and dataLength 1,000,000 gives 64 / 256 * 1,000,000 =
        // 250,000; clamping to [base, dataLength - 1] keeps the target out of the header frame and
        // inside the data.
        long offset = MediaUtil.constrainValue(Math.round(scaledPosition / 256.0 * this.dataLength), this.base, this.dataLength - 1L);
        return new SeekMap.SeekPoints(new SeekPoint(clampedTimeUs, this.table + offset));
    }
}
