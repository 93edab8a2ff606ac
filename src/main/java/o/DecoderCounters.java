/*
 * Mutable set of public decoder-activity counters that callers increment directly, plus a running
 * sum and count of video frame processing offsets and a multi-line text dump of every value.
 */
package o;

public final class DecoderCounters {

    public int queuedInputBuffers;

    public int skippedInputBuffers;

    public int renderedOutputBuffers;

    public int droppedBuffers;

    public int droppedInputBuffers;

    public int maxConsecutiveDroppedBuffers;

    public int droppedToKeyframeEvents;

    public long totalVideoFrameProcessingOffsetUs;

    public int videoFrameProcessingOffsetCount;

    public int decoderInits;

    public int decoderReleases;

    public int skippedOutputBuffers;

    /**
     * Adds one sample. The average offset is totalVideoFrameProcessingOffsetUs divided by
     * videoFrameProcessingOffsetCount, e.g. samples 100 and 300 give 400 over 2, an average of 200
     * µs.
     */
    public void addVideoFrameProcessingOffset(long processingOffsetUs) {
        addVideoFrameProcessingOffset(processingOffsetUs, 1);
    }

    private void addVideoFrameProcessingOffset(long processingOffsetUs, int count) {
        this.totalVideoFrameProcessingOffsetUs += processingOffsetUs;
        this.videoFrameProcessingOffsetCount += count;
    }

    @Override
    public String toString() {
        // Arguments are boxed in the same order as the placeholders; reordering either list
        // mislabels the values.
        return FormatUtil.format("DecoderCounters {\n decoderInits=%s,\n decoderReleases=%s\n queuedInputBuffers=%s\n skippedInputBuffers=%s\n renderedOutputBuffers=%s\n skippedOutputBuffers=%s\n droppedBuffers=%s\n droppedInputBuffers=%s\n maxConsecutiveDroppedBuffers=%s\n droppedToKeyframeEvents=%s\n totalVideoFrameProcessingOffsetUs=%s\n videoFrameProcessingOffsetCount=%s\n}",
                Integer.valueOf(this.decoderInits), Integer.valueOf(this.decoderReleases), Integer.valueOf(this.queuedInputBuffers), Integer.valueOf(this.skippedInputBuffers), Integer.valueOf(this.renderedOutputBuffers), Integer.valueOf(this.skippedOutputBuffers), Integer.valueOf(this.droppedBuffers), Integer.valueOf(this.droppedInputBuffers), Integer.valueOf(this.maxConsecutiveDroppedBuffers), Integer.valueOf(this.droppedToKeyframeEvents), Long.valueOf(this.totalVideoFrameProcessingOffsetUs), Integer.valueOf(this.videoFrameProcessingOffsetCount));
    }
}
