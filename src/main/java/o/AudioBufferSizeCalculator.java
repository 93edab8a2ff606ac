/*
 * Computes an audio track buffer size in bytes. The values method picks a target by output mode:
 * PCM, offload or passthrough. It scales that target by the maximum playback speed, never goes
 * below the given minimum buffer size, and rounds up to a whole number of frames. The PCM, offload
 * and passthrough rules use the durations and multipliers copied from a Builder at construction.
 * The Builder's constructor sets their defaults.
 */
package o;

import com.fentavio.storyly.exoplayer2.core.audio.DefaultAudioSink;
import com.google.common.primitives.Ints;
import androidx.media3.common.util.Util;

public class AudioBufferSizeCalculator implements DefaultAudioSink.Instrument {
    protected final int minPcmDurationUs;
    protected final int maxPcmDurationUs;
    protected final int pcmMultiplier;
    protected final int passthroughDurationUs;
    protected final int offloadDurationUs;
    public final int ac3Multiplier;

    protected AudioBufferSizeCalculator(final Builder builder) {
        this.minPcmDurationUs = builder.minPcmDurationUs;
        this.maxPcmDurationUs = Builder.getMaxPcmDurationUs(builder);
        this.pcmMultiplier = builder.pcmMultiplier;
        this.passthroughDurationUs = builder.passthroughDurationUs;
        this.offloadDurationUs = builder.offloadDurationUs;
        this.ac3Multiplier = Builder.getAc3Multiplier(builder);
    }

    /**
     * Example: minBufferSize 4000, target 8000, maxSpeed 1.5 gives max(4000, 12000) = 12000; with
     * frameSize 7, (12000 + 6) / 7 = 1715, times 7 is 12005 bytes.
     */
    @Override
    public int values(final int minBufferSize, final int encoding, final int outputMode, final int frameSize, final int sampleRate, final double maxSpeed) {
        // Rounded up to a whole number of frames.
        return (Math.max(minBufferSize, (int) (this.getTargetBufferSize(minBufferSize, encoding, outputMode, frameSize, sampleRate) * maxSpeed)) + frameSize - 1) / frameSize * frameSize;
    }

    /**
     * Output mode 2 routes to passthrough, 1 to offload and 0 to PCM; any other value throws
     * IllegalArgumentException, as do unknown encodings further down.
     */
    protected int getTargetBufferSize(final int minBufferSize, final int encoding, final int outputMode, final int frameSize, final int sampleRate) {
        switch (outputMode) {
            default:
                throw new IllegalArgumentException();
            case 2:
                return this.getPassthroughBufferSize(encoding);
            case 1:
                return this.getOffloadBufferSize(encoding);
            case 0:
                return this.getPcmBufferSize(minBufferSize, sampleRate, frameSize);
        }
    }

    protected int getOffloadBufferSize(final int encoding) {
        final int bitrate = getEncodingBitrate(encoding);
        // The cast to long makes the multiplication 64-bit before dividing by one million, so
        // large durations times bitrates do not wrap as int products would.
        return Ints.Instrument(this.offloadDurationUs * (long) bitrate / 1000000L);
    }

    /**
     * With the defaults at 48000 Hz and frameSize 4, the bounds are 48000 and 144000 bytes; a
     * minBufferSize of 10000 times pcmMultiplier 4 is 40000, so it is raised to 48000.
     */
    protected int getPcmBufferSize(final int minBufferSize, final int sampleRate, final int frameSize) {
        return Util.constrainValue(minBufferSize * this.pcmMultiplier, durationUsToBytes(this.minPcmDurationUs, sampleRate, frameSize), durationUsToBytes(this.maxPcmDurationUs, sampleRate, frameSize));
    }

    protected int getPassthroughBufferSize(final int encoding) {
        int durationUs = this.passthroughDurationUs;
        // Only encoding 5 gets the extra multiplier: with defaults, 250000 times 2 is 500000, and
        // at the 80000 rate the result is 500000 * 80000 / 1000000 = 40000.
        if (encoding == 5) {
            durationUs *= this.ac3Multiplier;
        }
        return Ints.Instrument(durationUs * (long) getEncodingBitrate(encoding) / 1000000L);
    }

    protected static int durationUsToBytes(final int durationUs, final int sampleRate, final int frameSize) {
        // Example: 250000 us at 48000 Hz with 4-byte frames gives 250000 * 48000 * 4 / 1000000 =
        // 48000.
        return Ints.Instrument(durationUs * (long) sampleRate * frameSize / 1000000L);
    }

    /**
     * Each supported encoding maps to a fixed rate, with 6 and 18 sharing one; anything unlisted
     * throws.
     */
    protected static int getEncodingBitrate(final int encoding) {
        switch (encoding) {
            default:
                throw new IllegalArgumentException();
            case 17:
                return 336000;
            case 16:
                return 256000;
            case 15:
                return 8000;
            case 14:
                return 3062500;
            case 12:
                return 7000;
            case 11:
                return 16000;
            case 10:
                return 100000;
            case 9:
                return 40000;
            case 8:
                return 2250000;
            case 7:
                return 192000;
            case 6:
            case 18:
                return 768000;
            case 5:
                return 80000;
        }
    }

    /**
     * Only this constructor assigns the private fields, so build always produces a calculator with
     * these default values.
     */
    public static class Builder {
        private int minPcmDurationUs;
        private int maxPcmDurationUs;
        private int pcmMultiplier;
        private int passthroughDurationUs;
        private int offloadDurationUs;
        private int ac3Multiplier;

        public Builder() {
            super();
            this.minPcmDurationUs = 250000;
            this.maxPcmDurationUs = 750000;
            this.pcmMultiplier = 4;
            this.passthroughDurationUs = 250000;
            this.offloadDurationUs = 50000000;
            this.ac3Multiplier = 2;
        }

        static int getMaxPcmDurationUs(final Builder builder) {
            return builder.maxPcmDurationUs;
        }

        static int getAc3Multiplier(final Builder builder) {
            return builder.ac3Multiplier;
        }

        public AudioBufferSizeCalculator build() {
            return new AudioBufferSizeCalculator(this);
        }
    }
}
