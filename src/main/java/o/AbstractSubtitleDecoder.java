/*
 * Holds subtitle input and turns it into output only once playback reaches each sample's time. A
 * caller takes an input buffer with dequeueInput, fills it, and returns it through
 * values(inputBuffer), which either recycles it at once or queues it in a priority queue ordered
 * by end-of-stream, time and arrival. dequeueOutput drains that queue up to the position set by
 * Instrument, decoding each buffer through the subclass. Ten input and two output buffers are
 * pooled, and $values resets the queue and position.
 */
package o;

import com.fentavio.storyly.exoplayer2.extractor.text.SubtitleDecoderException;

import java.util.ArrayDeque;
import java.util.PriorityQueue;

abstract class AbstractSubtitleDecoder implements getDefaultIcon1<getColumnString, getDrawableFromResourceValue, SubtitleDecoderException> {
    private final ArrayDeque<SubtitleInputBuffer> availableInputBuffers;
    private final ArrayDeque<getDrawableFromResourceValue> availableOutputBuffers;
    /**
     * The one input buffer lent to the caller; it is non-null between dequeueInput and
     * values(inputBuffer), which must hand back this same buffer.
     */
    private SubtitleInputBuffer dequeuedInputBuffer;
    /**
     * dequeueOutput only handles queued buffers whose time is at or before this value.
     */
    private long playbackPositionUs;
    private final PriorityQueue<SubtitleInputBuffer> queuedInputBuffers;
    /**
     * Stamped into each queued buffer as queueOrder so that buffers with equal times keep their
     * arrival order; $values sets it back to zero.
     */
    private long queuedInputCount;

    protected abstract getActivityIconWithCache createSubtitle();

    protected abstract void decode(getColumnString inputBuffer);

    protected abstract boolean hasSubtitleOutput();

    @Override
    public void ag$a() {
    }

    @Override
    public getColumnString valueOf() throws SubtitleDecoderException {
        return dequeueInput();
    }

    @Override
    public getDrawableFromResourceValue values() throws SubtitleDecoderException {
        return dequeueOutput();
    }

    public AbstractSubtitleDecoder() {
        this.availableInputBuffers = new ArrayDeque<>();
        // The pools are fixed at ten inputs and two outputs, and dequeueInput and dequeueOutput
        // return null once their pool is empty.
        for (int i = 0; i < 10; i++) {
            this.availableInputBuffers.add(new SubtitleInputBuffer((byte) 0));
        }
        this.availableOutputBuffers = new ArrayDeque<>();
        for (int i2 = 0; i2 < 2; i2++) {
            // Each output buffer holds a callback to releaseOutputBuffer, so releasing it puts it
            // back into this decoder's pool.
            this.availableOutputBuffers.add(new ReleasableOutputBuffer(this::releaseOutputBuffer));
        }
        this.queuedInputBuffers = new PriorityQueue<>();
    }

    protected final long getPlaybackPositionUs() {
        return this.playbackPositionUs;
    }

    @Override
    public void Instrument(long positionUs) {
        this.playbackPositionUs = positionUs;
    }

    public getColumnString dequeueInput() throws SubtitleDecoderException {
        // Requires that no input buffer is currently lent out.
        getAutoSizeTextAvailableSizes.InstrumentAction(this.dequeuedInputBuffer == null);
        if (this.availableInputBuffers.isEmpty()) {
            return null;
        }
        SubtitleInputBuffer removeFirst = this.availableInputBuffers.pollFirst();
        this.dequeuedInputBuffer = removeFirst;
        return removeFirst;
    }

    @Override
    public void values(getColumnString inputBuffer) throws SubtitleDecoderException {
        getAutoSizeTextAvailableSizes.Instrument(inputBuffer == this.dequeuedInputBuffer);
        SubtitleInputBuffer subtitleInputBuffer = (SubtitleInputBuffer) inputBuffer;
        if (subtitleInputBuffer.ah$a()) {
            recycleInputBuffer(subtitleInputBuffer);
        } else {
            // Example: three buffers queued at time 500 get queueOrder 0, 1 and 2, and the queue
            // returns them in that order.
            subtitleInputBuffer.queueOrder = this.queuedInputCount;
            this.queuedInputCount++;
            this.queuedInputBuffers.add(subtitleInputBuffer);
        }
        this.dequeuedInputBuffer = null;
    }

    public getDrawableFromResourceValue dequeueOutput() throws SubtitleDecoderException {
        // This is checked before any input is taken, so a decoded buffer always has an output to
        // go into; while the caller holds both outputs, nothing is consumed.
        if (this.availableOutputBuffers.isEmpty()) {
            return null;
        }
        // Only decode input buffers whose time has been reached by the playback position.
        while (!this.queuedInputBuffers.isEmpty() && getTintList.values(this.queuedInputBuffers.peek()).valueOf <= this.playbackPositionUs) {
            SubtitleInputBuffer dequeuedInputBuffer = getTintList.values(this.queuedInputBuffers.poll());
            // An end-of-stream input is not decoded; an output buffer is given 4, returned, and
            // the input is recycled.
            if (dequeuedInputBuffer.ag$a()) {
                getDrawableFromResourceValue subtitleOutputBuffer = getTintList.values(this.availableOutputBuffers.pollFirst());
                subtitleOutputBuffer.valueOf(4);
                recycleInputBuffer(dequeuedInputBuffer);
                return subtitleOutputBuffer;
            }
            decode(dequeuedInputBuffer);
            // When decoding gives nothing to show, the input is recycled and the loop goes on, so
            // one call can consume several due inputs.
            if (hasSubtitleOutput()) {
                getActivityIconWithCache subtitle = createSubtitle();
                getDrawableFromResourceValue subtitleOutputBuffer2 = getTintList.values(this.availableOutputBuffers.pollFirst());
                subtitleOutputBuffer2.$values(dequeuedInputBuffer.valueOf, subtitle, Long.MAX_VALUE);
                recycleInputBuffer(dequeuedInputBuffer);
                return subtitleOutputBuffer2;
            }
            recycleInputBuffer(dequeuedInputBuffer);
        }
        // Null means nothing is due yet at the current playback position, or no queued input
        // produced output.
        return null;
    }

    private void recycleInputBuffer(SubtitleInputBuffer subtitleInputBuffer) {
        subtitleInputBuffer.valueOf();
        this.availableInputBuffers.add(subtitleInputBuffer);
    }

    protected void releaseOutputBuffer(getDrawableFromResourceValue outputBuffer) {
        outputBuffer.valueOf();
        this.availableOutputBuffers.add(outputBuffer);
    }

    @Override
    public void $values() {
        // Resets order and position, then returns every queued input and any lent-out input to the
        // pool; output buffers held by the caller are not reclaimed here.
        this.queuedInputCount = 0L;
        this.playbackPositionUs = 0L;
        while (!this.queuedInputBuffers.isEmpty()) {
            recycleInputBuffer(getTintList.values(this.queuedInputBuffers.poll()));
        }
        SubtitleInputBuffer subtitleInputBuffer = this.dequeuedInputBuffer;
        if (subtitleInputBuffer != null) {
            recycleInputBuffer(subtitleInputBuffer);
            this.dequeuedInputBuffer = null;
        }
    }

    /**
     * Lets subclasses take an output buffer directly; returns null when both are in use.
     */
    protected final getDrawableFromResourceValue pollOutputBuffer() {
        return this.availableOutputBuffers.pollFirst();
    }

    static final class SubtitleInputBuffer extends getColumnString implements Comparable<SubtitleInputBuffer> {
        private long queueOrder;

        private SubtitleInputBuffer() {
        }

        SubtitleInputBuffer(byte b) {
            this();
        }

        // End-of-stream buffers sort last; others by time, then by queue order.
        @Override
        public int compareTo(SubtitleInputBuffer subtitleInputBuffer) {
            SubtitleInputBuffer other = subtitleInputBuffer;
            boolean endOfStream = ag$a();
            boolean otherEndOfStream = other.ag$a();
            if (endOfStream != otherEndOfStream) {
                return ag$a() ? 1 : -1;
            }
            long j = this.valueOf - other.valueOf;
            if (j == 0) {
                j = this.queueOrder - other.queueOrder;
                if (j == 0) {
                    return 0;
                }
            }
            return j > 0 ? 1 : -1;
        }
    }

    static final class ReleasableOutputBuffer extends getDrawableFromResourceValue {
        private getFraction.values<ReleasableOutputBuffer> owner;

        public ReleasableOutputBuffer(getFraction.values<ReleasableOutputBuffer> values) {
            this.owner = values;
        }

        @Override
        public final void $values() {
            this.owner.$values(this);
        }
    }
}
