/*
 * Indexes media chunks by four parallel arrays of size, byte offset, duration and start time, all
 * read at the same index, so they must be equally long. Total duration is fixed at construction. A
 * seek looks up the chunk for the requested time through a floor binary search over the start
 * times. When that chunk starts before the target and is not the last, the chunk after it is
 * returned as a second seek point.
 */
package app;

import java.util.Arrays;

public final class ChunkTable implements Seekable {
    public final int[] sizes;
    public final int length;
    private final long durationUs;
    public final long[] offsets;
    public final long[] durationsUs;
    public final long[] timesUs;

    public ChunkTable(int[] sizes, long[] offsets, long[] durationsUs, long[] timesUs) {
        this.sizes = sizes;
        this.offsets = offsets;
        this.durationsUs = durationsUs;
        this.timesUs = timesUs;
        int length = sizes.length;
        this.length = length;
        // The duration is the last chunk's start plus its duration, e.g. times {0, 1000} with
        // durations {1000, 500} give 1500. An empty table gives 0.
        if (length > 0) {
            long lastTimeUs = timesUs[length - 1];
            this.durationUs = lastTimeUs + durationsUs[length - 1];
        } else {
            this.durationUs = 0L;
        }
    }

    public int indexForTime(long timeUs) {
        return SearchUtil.binarySearchFloor(this.timesUs, timeUs, true, true);
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public Seekable.SeekResult getSeekPoints(long timeUs) {
        int indexForTime = indexForTime(timeUs);
        SeekPosition seekPosition = new SeekPosition(this.timesUs[indexForTime], this.offsets[indexForTime]);
        // One point is enough when the found chunk starts at or after the target, or when no next
        // chunk exists to bracket it.
        if (seekPosition.timeUs >= timeUs || indexForTime == this.length - 1) {
            return new Seekable.SeekResult(seekPosition);
        }
        int i = indexForTime + 1;
        return new Seekable.SeekResult(seekPosition, new SeekPosition(this.timesUs[i], this.offsets[i]));
    }

    @Override
    public String toString() {
        int i = this.length;
        String arrays = Arrays.toString(this.sizes);
        String arrays2 = Arrays.toString(this.offsets);
        String arrays3 = Arrays.toString(this.timesUs);
        String arrays4 = Arrays.toString(this.durationsUs);
        return "ChunkIndex(length=" + i + ", sizes=" + arrays + ", offsets=" + arrays2 + ", timeUs=" + arrays3 + ", durationsUs=" + arrays4 + ")";
    }
}
