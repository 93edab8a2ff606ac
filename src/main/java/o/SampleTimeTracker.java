/*
 * Derives presentation times for MPEG audio buffers from a running sample count rather than their
 * timestamps, starting at the first buffer's time; after one invalid header it returns the buffer
 * timestamps until reset.
 */
package o;

import com.fentavio.storyly.exoplayer2.decoder.DecoderInputBuffer;

import java.nio.ByteBuffer;

public final class SampleTimeTracker {

  private long baseTimeUs;
  private long frameCount;
  private boolean useBufferTimestamps;

  public void reset() {
    baseTimeUs = 0;
    frameCount = 0;
    useBufferTimestamps = false;
  }

  public long getPositionUs(Format sampleRateHz, DecoderInputBuffer buffer) {
    if (frameCount == 0) {
      baseTimeUs = buffer.timeUs;
    }
    if (useBufferTimestamps) {
      return buffer.timeUs;
    }
    ByteBuffer data = Assertions.checkNotNull(buffer.data);
    int sampleHeaderData = 0;
    // The first four data bytes are packed into one int, most significant byte first, as the frame
    // header.
    for (int i = 0; i < 4; i++) {
      sampleHeaderData <<= 8;
      sampleHeaderData |= data.get(i) & 0xFF;
    }
    int sampleSize = MpegAudioUtil.parseSampleCount(sampleHeaderData);
    if (sampleSize == -1) {
      // Invalid header: fall back to the buffer timestamps from now on.
      useBufferTimestamps = true;
      frameCount = 0;
      baseTimeUs = buffer.timeUs;
      Log.warnInvalidHeader();
      return buffer.timeUs;
    }
    // Time is taken before this frame's samples are added, so it marks the frame's start: at 44100
    // Hz with 1152 samples counted, (1152 - 529) * 1000000 / 44100 gives 14126 us after the base;
    // below 529 the offset clamps to 0.
    long timeUs = computeTimeUs(sampleRateHz.sampleRate);
    frameCount += sampleSize;
    return timeUs;
  }

  public long getPositionUs(Format sampleRateHz) {
    return computeTimeUs(sampleRateHz.sampleRate);
  }

  private long computeTimeUs(long sampleRate) {
    return baseTimeUs + Math.max(0L, ((frameCount - 529) * 1000000) / sampleRate);
  }
}
