/*
 * Changes the speed, pitch and sample rate of short-sample audio by passing it through a
 * TimeStretcher. setSpeed, setPitch and configure only record pending settings, and flush applies
 * them by building a new stretcher or flushing the old one. queueInput and getOutput move samples
 * while counting bytes, and scaleTime converts durations from those counts.
 */
package common;

import com.fentavio.storyly.exoplayer2.core.audio.AudioProcessor;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

public final class SpeedPitchAudioProcessor implements AudioProcessor {
    /**
     * Set by setSpeed, setPitch and configure; flush builds a new TimeStretcher whenever it is
     * set.
     */
    private boolean configChanged;
    private boolean inputEnded;
    private AudioProcessor.AudioFormat inputFormat = AudioProcessor.AudioFormat.NOT_SET;
    private long inputSize;
    private float pitch = 1.0f;
    private AudioProcessor.AudioFormat activeInputFormat = AudioProcessor.AudioFormat.NOT_SET;
    private AudioProcessor.AudioFormat activeOutputFormat = AudioProcessor.AudioFormat.NOT_SET;
    private ByteBuffer outputBuffer = AudioProcessor.EMPTY_BUFFER;
    private ByteBuffer outputByteBuffer = AudioProcessor.EMPTY_BUFFER;
    private AudioProcessor.AudioFormat outputFormat = AudioProcessor.AudioFormat.NOT_SET;
    private int outputSampleRate = -1;
    private long outputSize;
    private ShortBuffer shortOutputBuffer = this.outputByteBuffer.asShortBuffer();
    private float speed = 1.0f;
    private TimeStretcher sonic;

    public void setSpeed(float f) {
        if (this.speed != f) {
            this.speed = f;
            this.configChanged = true;
        }
    }

    public void setPitch(float f) {
        if (this.pitch != f) {
            this.pitch = f;
            this.configChanged = true;
        }
    }

    /**
     * Until 1024 output bytes exist, the duration is multiplied by speed, e.g. speed 1.5 and 1000
     * give 1500. After that the measured byte counts are used.
     */
    public long scaleTime(long duration) {
        if (this.outputSize < 1024) {
            return (long) (((double) this.speed) * ((double) duration));
        }
        // Bytes still waiting inside the stretcher are subtracted, so the count covers only input
        // it has consumed.
        long processedInputBytes = this.inputSize - Checks.checkNotNull(this.sonic).pendingInputBytes();
        int outputRate = this.activeOutputFormat.sampleRate;
        int inputRate = this.activeInputFormat.sampleRate;
        if (outputRate == inputRate) {
            return TimeScaling.scale(duration, processedInputBytes, this.outputSize);
        }
        // When the rates differ, each count is weighted by the other side's rate. For example,
        // with 44100 in and 48000 out, input bytes are multiplied by 48000 and output bytes by
        // 44100.
        return TimeScaling.scale(duration, processedInputBytes * ((long) outputRate), this.outputSize * ((long) inputRate));
    }

    @Override
    public AudioProcessor.AudioFormat configure(AudioProcessor.AudioFormat inputAudioFormat) throws AudioProcessor.UnhandledAudioFormatException {
        if (inputAudioFormat.encoding != 2) {
            throw new AudioProcessor.UnhandledAudioFormatException(inputAudioFormat);
        }
        // The output keeps the input's channel count with encoding 2, and takes the input sample
        // rate unless outputSampleRate is not -1.
        int sampleRate = this.outputSampleRate;
        if (sampleRate == -1) {
            sampleRate = inputAudioFormat.sampleRate;
        }
        this.inputFormat = inputAudioFormat;
        this.outputFormat = new AudioProcessor.AudioFormat(sampleRate, inputAudioFormat.channelCount, 2);
        this.configChanged = true;
        return this.outputFormat;
    }

    @Override
    public boolean isActive() {
        // Inactive before configure (rate -1), or when speed and pitch are both within 0.0001 of 1
        // and the rate is unchanged; e.g. a speed of 1.00005 counts as 1.
        if (this.outputFormat.sampleRate == -1 || (Math.abs(this.speed - 1.0f) < 1.0E-4f && Math.abs(this.pitch - 1.0f) < 1.0E-4f && this.outputFormat.sampleRate == this.inputFormat.sampleRate)) {
            return false;
        }
        return true;
    }

    @Override
    public void queueInput(ByteBuffer byteBuffer) {
        if (byteBuffer.hasRemaining()) {
            TimeStretcher sonic = Checks.checkNotNull(this.sonic);
            // Reading through the short view does not move the byte buffer, so its position is
            // advanced by hand after queuing to mark the input consumed.
            ShortBuffer asShortBuffer = byteBuffer.asShortBuffer();
            int remaining = byteBuffer.remaining();
            this.inputSize += (long) remaining;
            sonic.queueInput(asShortBuffer);
            byteBuffer.position(byteBuffer.position() + remaining);
        }
    }

    @Override
    public void queueEndOfStream() {
        TimeStretcher sonic = this.sonic;
        if (sonic != null) {
            sonic.endInput();
        }
        this.inputEnded = true;
    }

    @Override
    public ByteBuffer getOutput() {
        TimeStretcher sonic = this.sonic;
        if (sonic != null) {
            int size = sonic.outputSize();
            if (size > 0) {
                if (this.outputByteBuffer.capacity() < size) {
                    // A larger direct buffer in native order replaces the old one and its short
                    // view is rebuilt. Smaller sizes reuse the buffer after both views are
                    // cleared.
                    this.outputByteBuffer = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
                    this.shortOutputBuffer = this.outputByteBuffer.asShortBuffer();
                } else {
                    this.outputByteBuffer.clear();
                    this.shortOutputBuffer.clear();
                }
                sonic.readOutput(this.shortOutputBuffer);
                this.outputSize += (long) size;
                // Writing through the short view leaves the byte buffer's position at 0, so only
                // the limit needs setting.
                this.outputByteBuffer.limit(size);
                this.outputBuffer = this.outputByteBuffer;
            }
        }
        ByteBuffer byteBuffer = this.outputBuffer;
        // Each output chunk is handed out once; a repeat call with no new stretcher output gets
        // EMPTY_BUFFER.
        this.outputBuffer = AudioProcessor.EMPTY_BUFFER;
        return byteBuffer;
    }

    @Override
    public boolean isEnded() {
        TimeStretcher sonic;
        return this.inputEnded && ((sonic = this.sonic) == null || sonic.outputSize() == 0);
    }

    @Override
    public void flush() {
        if (isActive()) {
            this.activeInputFormat = this.inputFormat;
            this.activeOutputFormat = this.outputFormat;
            if (this.configChanged) {
                this.sonic = new TimeStretcher(this.inputFormat.sampleRate, this.activeInputFormat.channelCount, this.speed, this.pitch, this.activeOutputFormat.sampleRate);
            } else {
                TimeStretcher sonic = this.sonic;
                if (sonic != null) {
                    sonic.flush();
                }
            }
        }
        this.outputBuffer = AudioProcessor.EMPTY_BUFFER;
        this.inputSize = 0;
        this.outputSize = 0;
        this.inputEnded = false;
    }

    @Override
    public void reset() {
        // Restores every field to its initial value and drops the stretcher. configure and flush
        // must run again before queueInput, which expects a non-null stretcher.
        this.speed = 1.0f;
        this.pitch = 1.0f;
        this.inputFormat = AudioProcessor.AudioFormat.NOT_SET;
        this.outputFormat = AudioProcessor.AudioFormat.NOT_SET;
        this.activeInputFormat = AudioProcessor.AudioFormat.NOT_SET;
        this.activeOutputFormat = AudioProcessor.AudioFormat.NOT_SET;
        this.outputByteBuffer = AudioProcessor.EMPTY_BUFFER;
        this.shortOutputBuffer = this.outputByteBuffer.asShortBuffer();
        this.outputBuffer = AudioProcessor.EMPTY_BUFFER;
        this.outputSampleRate = -1;
        this.configChanged = false;
        this.sonic = null;
        this.inputSize = 0;
        this.outputSize = 0;
        this.inputEnded = false;
    }
}
