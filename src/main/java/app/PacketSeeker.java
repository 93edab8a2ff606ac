/*
 * Seeks by timestamp in a stream of 188-byte packets by handing BinarySeeker a PacketSeekCallback.
 * For each probe position, the callback reads a window into its reusable PacketBuffer. It then
 * scans packets in order for PCR values of the chosen program, converting each to microseconds,
 * and reports whether the window lies before, after or close enough to the target. reset empties
 * the buffer.
 */
package app;

import java.io.IOException;

/**
 * Binary-search seeker that locates a position by reading timestamps from 188-byte packets.
 */
final class PacketSeeker extends BinarySeeker {

  public PacketSeeker(TimestampConverter timeConverter,
      long durationUs,
      long streamLength,
      int programNumber,
      int bytesToSearch) {
    super(
        new BinarySeeker.DefaultConverter(),
        new PacketSeekCallback(programNumber, timeConverter, bytesToSearch),
        durationUs,
        0,
        durationUs + 1,
        0,
        streamLength,
        188L,
        940);
  }

  static final class PacketSeekCallback implements BinarySeeker.TimestampSearcher {

    private final int programNumber;
    private final TimestampConverter timeConverter;
    private final int bytesToSearch;
    private final PacketBuffer packetBuffer;

    public PacketSeekCallback(int programNumber,
        TimestampConverter timeConverter, int bytesToSearch) {
      this.programNumber = programNumber;
      this.timeConverter = timeConverter;
      this.bytesToSearch = bytesToSearch;
      packetBuffer = new PacketBuffer();
    }

    @Override
    public BinarySeeker.SearchResult searchForTimestamp(SeekInput input, long targetTimestamp)
        throws IOException {
      long inputPosition = input.getPosition();
      // Clamp the read to the bytes left in the stream, so a probe 500 bytes from the end reads
      // 500 bytes rather than the full window.
      int bytesToSearch = (int) Math.min(this.bytesToSearch, input.getLength() - inputPosition);
      packetBuffer.reset(bytesToSearch);
      input.read(packetBuffer.getData(), 0, bytesToSearch);
      return searchPacket(packetBuffer, targetTimestamp, inputPosition);
    }

    private BinarySeeker.SearchResult searchPacket(
        PacketBuffer data, long targetTimestamp, long dataStartOffset) {
      int limit = data.limit();
      long nextPcrPosition = -1L;
      long lastPacketEnd = -1L;
      // This value marks that no PCR has been seen yet, and readPcr's result is compared against
      // the same marker.
      long nextPcrTimeUs = -9223372036854775807L;
      while (data.bytesLeft() >= 188) {
        int startOfPacket = PacketUtil.findSyncBytePosition(data.getData(), data.getPosition(),
                limit);
        int endOfPacket = startOfPacket + 188;
        // A sync byte too close to the limit leaves only a partial packet, which ends the scan.
        if (endOfPacket > limit) {
          break;
        }

        long pcrValue = PacketUtil.readPcr(data, startOfPacket, programNumber);
        if (pcrValue != -9223372036854775807L) {
          long pcrTimeUs = timeConverter.convert(pcrValue);
          // Example with a target of 5,000,000 µs: a PCR at 4,950,000 is within the 100,000 µs
          // window and matches at its packet. A PCR at 4,800,000 is remembered instead, and a
          // later one at 5,200,000 returns the remembered packet's position.
          if (pcrTimeUs > targetTimestamp) {
            if (nextPcrTimeUs == -9223372036854775807L) {
              // The first PCR found is already past the target timestamp.
              return BinarySeeker.SearchResult.overestimated(pcrTimeUs, dataStartOffset);
            } else {
              return BinarySeeker.SearchResult.targetFound(dataStartOffset + nextPcrPosition);
            }
          } else if (pcrTimeUs + 100000L > targetTimestamp) {
            // We're within the acceptable error threshold.
            return BinarySeeker.SearchResult.targetFound(dataStartOffset + startOfPacket);
          } else {
            nextPcrPosition = startOfPacket;
            nextPcrTimeUs = pcrTimeUs;
          }
        }

        data.setPosition(endOfPacket);
        lastPacketEnd = endOfPacket;
      }
      // Every PCR read fell short of the target, so report the last one and where the scanned
      // packets ended; with no PCR at all there is nothing to narrow on.
      if (nextPcrTimeUs != -9223372036854775807L) {
        return BinarySeeker.SearchResult.underestimated(nextPcrTimeUs, dataStartOffset + lastPacketEnd);
      } else {
        return BinarySeeker.SearchResult.NO_TIMESTAMP;
      }
    }

    @Override
    public void reset() {
      packetBuffer.setData(ByteArrays.EMPTY);
    }
  }
}
