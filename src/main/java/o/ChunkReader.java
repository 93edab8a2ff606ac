package o;

import com.fentavio.storyly.exoplayer2.common.ParserException;

import java.io.IOException;

/**
 * Static methods to read WAV file chunk headers.
 */
final class ChunkReader {

    /**
     * Returns whether the input starts with a "RIFF" or "RF64" chunk whose type is "WAVE".
     */
    public static boolean isExpectedHeader(PeekInput input) throws IOException {
        // Only peeks, so the read position is unchanged and the peek position ends up at most 12
        // bytes ahead.
        ParsableBuffer scratch = new ParsableBuffer(8);
        int chunkIdOrType = ChunkHeader.read(input, scratch).id;
        // "RIFF" or "RF64"
        if (chunkIdOrType != 1380533830 && chunkIdOrType != 1380333108) {
            return false;
        }
        // Reads the 4 bytes that follow the 8-byte header; the scratch buffer is reused from
        // offset 0.
        input.peekFully(scratch.getData(), 0, 4);
        scratch.setPosition(0);
        chunkIdOrType = scratch.readInt();
        // "WAVE"
        if (chunkIdOrType != 1463899717) {
            DebugLog.logInvalidHeader();
            return false;
        }
        return true;
    }

    /**
     * Reads the 64-bit value stored 8 bytes into a "ds64" chunk body and skips the chunk.
     * Returns -1 if the next chunk is not "ds64".
     */
    public static long readSizeIfMatch(PeekInput input) throws IOException {
        ParsableBuffer scratch = new ParsableBuffer(8);
        ChunkHeader fmtHeader =
                ChunkHeader.read(input, scratch);
        if (fmtHeader.id != 1685272116) {
            // Rewinds the peek so the caller can read this same header again.
            input.resetPeekPosition();
            return -1L;
        }

        // Steps over the first 8 bytes of the body; the returned value is the next 8 bytes.
        input.advancePeekPosition(8);

        scratch.setPosition(0);
        input.peekFully(scratch.getData(), 0, 8);

        long bitsPerSample = scratch.readLong();

        // Consumes the header and the whole body. For example, a body size of 28 skips 36 bytes.
        input.skipFully( (int) fmtHeader.size + 8);
        return bitsPerSample;
    }

    /**
     * Skips to the "fmt " chunk, reads its fields and any trailing bytes, and skips past it.
     */
    public static WaveFormatInfo readChunk(PeekInput input)
            throws IOException {
        ParsableBuffer scratch = new ParsableBuffer(16);
        ChunkHeader chunkHeader = skipToChunk(1718449184, input, scratch);
        // The 16 fixed bytes read below must fit inside the chunk body.
        StateChecks.checkState(chunkHeader.size >= 16);

        input.peekFully(scratch.getData(), 0, 16);
        scratch.setPosition(0);
        int numberOfSamples = scratch.readUnsignedShort();
        int averageBytesPerSecond = scratch.readUnsignedShort();
        int blockAlignment = scratch.readUnsignedIntToInt();
        // This 4-byte field is read only to move past it.
        scratch.readUnsignedIntToInt();
        int bitDepth = scratch.readUnsignedShort();
        int extraParameters = scratch.readUnsignedShort();
        // Body bytes beyond the fixed 16. For example, a size of 18 leaves 2 extra bytes, and a
        // size of exactly 16 gives the shared empty array.
        int pos = (int) chunkHeader.size - 16;
        byte[] extraParameterData = pos > 0 ? new byte[pos] : ArrayConstants.EMPTY_BYTE_ARRAY;
        if (pos > 0) {
            input.peekFully(extraParameterData, 0, pos);
        }
        // Consumes everything peeked, that is the 8-byte header plus the body, so the read
        // position lands just after the chunk.
        input.skipFully((int) (input.getPeekPosition() - input.getPosition()));

        return new WaveFormatInfo(numberOfSamples, averageBytesPerSecond, blockAlignment,
                bitDepth, extraParameters, extraParameterData);
    }

    /**
     * Returns the offset and size of the body of the "data" chunk.
     */
    public static android.util.Pair<Long, Long> readOffsetAndSize(PeekInput input) throws IOException {
        // The search starts again from the current read position and ignores earlier peeks.
        input.resetPeekPosition();
        ChunkHeader header = skipToChunk(1684108385, input,
                new ParsableBuffer(ChunkHeader.HEADER_SIZE));
        // Consumes only the header, so the returned position is the first byte of the body and not
        // the end of the chunk.
        input.skipFully(8);
        return android.util.Pair.create(input.getPosition(), header.size);
    }


    /**
     * Skips chunks until one with the given ID is found and returns its header.
     */
    private static ChunkHeader skipToChunk(int chunkId, PeekInput input,
                                           ParsableBuffer scratch) throws IOException {
        ChunkHeader chunkHeader = ChunkHeader.read(input, scratch);
        // Keeps skipping whole chunks until the ID matches. There is no other stop condition.
        while (chunkHeader.id != chunkId) {
            DebugLog.logSkippingChunk();

            // Computed as a long, so a size near 2^32 cannot overflow. skipFully takes an int, so
            // totals above Integer.MAX_VALUE are rejected.
            long size = ChunkHeader.HEADER_SIZE + chunkHeader.size;
            if (size > Integer.MAX_VALUE) {
                throw ParserException.createForUnsupportedContainerFeature(
                        "Chunk is too large (~2GB+) to skip; id: " + chunkHeader.id);
            }
            input.skipFully((int) size);
            chunkHeader = ChunkHeader.read(input, scratch);
        }
        return chunkHeader;
    }

    /**
     * ID and size of a chunk, read from its 8-byte header.
     */
    static final class ChunkHeader {
        private static final int HEADER_SIZE = 8;

        public final int id;
        public final long size;

        private ChunkHeader(int id, long size) {
            this.id = id;
            this.size = size;
        }

        public static ChunkHeader read(PeekInput input, ParsableBuffer scratch)
                throws IOException {
            input.peekFully(scratch.getData(), 0, HEADER_SIZE);
            scratch.setPosition(0);
            int id = scratch.readInt();
            // Read as unsigned into a long, so sizes up to 2^32-1 stay non-negative.
            long size = scratch.readUnsignedInt();
            return new ChunkHeader(id, size);
        }
    }
}
