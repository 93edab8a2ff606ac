/*
 * Holds sample bytes in a singly linked list of Segments, each covering a fixed-size absolute byte
 * range backed by an Allocation. New bytes are written at totalBytesWritten through readFrom or
 * readInto, with readCursor as the segment being filled. readData and peekData copy one sample
 * out, starting from readSegment and decoding any encryption header or supplemental-data length
 * prefix. writeSegment is the head of the list: discardTo releases segments from it, and seekTo
 * cuts written data back to an earlier position.
 */
package common;

import com.fentavio.storyly.exoplayer2.decoder.DecoderInputBuffer;

import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;

class SegmentedSampleBuffer {
    private final ParsableByteArray scratch;
    private Segment readCursor;
    private Segment readSegment;
    private final Allocator source;
    private final int allocationSize;
    private Segment writeSegment;
    private long totalBytesWritten;

    public SegmentedSampleBuffer(Allocator allocator) {
        this.source = allocator;
        this.allocationSize = allocator.getIndividualAllocationLength();
        this.scratch = new ParsableByteArray(32);
        Segment initialSegment = new Segment(0L, this.allocationSize);
        this.writeSegment = initialSegment;
        this.readSegment = initialSegment;
        this.readCursor = this.readSegment;
    }

    public void clear() {
        // Recycling releases the attached allocations from the head and clears the head's data,
        // which reset asserts before reusing the head at offset 0.
        this.recycle(this.writeSegment);
        this.writeSegment.reset(0L, this.allocationSize);
        this.readCursor = this.writeSegment;
        this.readSegment = this.readCursor;
        this.totalBytesWritten = 0L;
        this.source.trim();
    }

    /**
     * Keeps the first toKeep bytes, which must not exceed the write position. Example with
     * 100-byte allocations, head at 0 and 250 bytes written: seekTo(150) stops at segment [100,
     * 200) and releases [200, 300) onward. It appends an empty segment at 200 and leaves
     * readCursor on [100, 200), so writing resumes at 150.
     */
    public void seekTo(long toKeep) {
        Assertions.checkArgument(toKeep <= this.totalBytesWritten);
        this.totalBytesWritten = toKeep;
        // When nothing is kept beyond the head's start, the whole list is dropped and a fresh head
        // starts at toKeep.
        if (toKeep == 0L || toKeep == this.writeSegment.startOffset) {
            this.recycle(this.writeSegment);
            this.writeSegment = new Segment(this.totalBytesWritten, this.allocationSize);
            this.readCursor = this.writeSegment;
            this.readSegment = this.writeSegment;
            return;
        }

        Segment lastSegmentToKeep = this.writeSegment;
        while (this.totalBytesWritten > lastSegmentToKeep.endOffset) {
            lastSegmentToKeep = lastSegmentToKeep.next;
        }

        // The kept segment holds written bytes, and attaching its allocation also linked a
        // successor, so next is set here.
        Segment firstSegmentToDiscard = Assertions.checkNotNull(lastSegmentToKeep.next);
        this.recycle(firstSegmentToDiscard);
        lastSegmentToKeep.next = new Segment(lastSegmentToKeep.endOffset, this.allocationSize);
        // A cut exactly on a segment boundary means the kept segment is full, so writing continues
        // in the new segment.
        this.readCursor = this.totalBytesWritten == lastSegmentToKeep.endOffset ? lastSegmentToKeep.next : lastSegmentToKeep;
        if (this.readSegment == firstSegmentToDiscard) {
            this.readSegment = lastSegmentToKeep.next;
        }
    }

    public void markReadToWrite() {
        // Rewinds reading to the head, the oldest data still held.
        this.readSegment = this.writeSegment;
    }

    public void readData(DecoderInputBuffer buffer, SampleQueue.SampleExtrasHolder extras) {
        // Storing the returned segment lets the next sample's search start where this one ended.
        this.readSegment = readData(this.readSegment, buffer, extras, this.scratch);
    }

    public void peekData(DecoderInputBuffer buffer, SampleQueue.SampleExtrasHolder extras) {
        // Same copy as readData, but readSegment stays put. The extras' offset and size are still
        // moved past any encryption header and, with supplemental data, past the main data.
        readData(this.readSegment, buffer, extras, this.scratch);
    }

    /**
     * Releases each head segment ending at or before the given offset; -1 means nothing to
     * discard. With 100-byte allocations, discardTo(250) frees [0, 100) and [100, 200) and leaves
     * the head at [200, 300).
     */
    public void discardTo(long upToAbsoluteIndex) {
        if (upToAbsoluteIndex == -1L) {
            return;
        }
        while (upToAbsoluteIndex >= this.writeSegment.endOffset) {
            this.source.release(this.writeSegment.data);
            this.writeSegment = this.writeSegment.detach();
        }

        if (this.readSegment.startOffset < this.writeSegment.startOffset) {
            this.readSegment = this.writeSegment;
        }
    }

    public long getWritePosition() {
        return this.totalBytesWritten;
    }

    /**
     * Writes at most what fits in the current segment, so one call may return less than maxLength.
     * For example, with 100-byte allocations and 180 bytes written, maxLength 50 allows only 20.
     * End of input returns -1 when allowed and otherwise throws EOFException.
     */
    public int readFrom(DataReader input, int maxLength, boolean allowEndOfInput) throws IOException {
        int allowedReadLength = this.bytesAvailable(maxLength);
        int inputReadLength = input.read(this.readCursor.data.data, this.readCursor.translate(this.totalBytesWritten), allowedReadLength);
        if (inputReadLength == -1) {
            if (allowEndOfInput) {
                return -1;
            }
            throw new EOFException();
        }
        this.advance(inputReadLength);
        return inputReadLength;
    }

    public void readInto(ParsableByteArray buffer, int length) {
        // Unlike readFrom, this loops across segment boundaries until all length bytes are copied
        // in from the ParsableByteArray.
        while (length > 0) {
            int allowedReadLength = this.bytesAvailable(length);
            buffer.readBytes(this.readCursor.data.data, this.readCursor.translate(this.totalBytesWritten), allowedReadLength);
            length -= allowedReadLength;
            this.advance(allowedReadLength);
        }

    }

    private void recycle(Segment segment) {
        if (segment.data == null) {
            return;
        }
        // next() on each segment stops at the first one without data, so a walk from here through
        // next() reaches only attached segments.
        this.source.releaseNodes(segment);
        segment.detach();
    }

    private int bytesAvailable(int maxLength) {
        if (this.readCursor.data == null) {
            // Storage is attached lazily, and the new successor starts at this segment's end so
            // offsets stay contiguous.
            this.readCursor.attachData(this.source.allocate(), new Segment(this.readCursor.endOffset, this.allocationSize));
        }
        return Math.min(maxLength, (int) (this.readCursor.endOffset - this.totalBytesWritten));
    }

    private void advance(int length) {
        this.totalBytesWritten += length;
        if (this.totalBytesWritten == this.readCursor.endOffset) {
            this.readCursor = this.readCursor.next;
        }
    }

    /**
     * A sample is laid out as an optional encryption header, then either the data alone or a
     * 4-byte length, that many main bytes and the rest as supplemental data. Example: size 110
     * with length 100 moves offset by 4 (size 106), copies 100 bytes into data and leaves 6 for
     * supplementalData.
     */
    private static Segment readData(Segment segment, DecoderInputBuffer bufferInput, SampleQueue.SampleExtrasHolder outputStream, ParsableByteArray scratch) {
        Segment segmentToWriteTo = segment;
        if (bufferInput.isEncrypted()) {
            segmentToWriteTo = readEncryptionData(segment, bufferInput, outputStream, scratch);
        }

        if (bufferInput.hasSupplementalData()) {
            scratch.reset(4);
            segmentToWriteTo = copyToByteArray(segmentToWriteTo, outputStream.offset, scratch.getData(), 4);
            int encryptedSize = scratch.readUnsignedIntToInt();
            outputStream.offset += 4L;
            outputStream.size -= 4;
            bufferInput.ensureSpaceForWrite(encryptedSize);
            segmentToWriteTo = copyToByteBuffer(segmentToWriteTo, outputStream.offset, bufferInput.data, encryptedSize);
            outputStream.offset += (long) encryptedSize;
            outputStream.size -= encryptedSize;
            bufferInput.resetSupplementalData(outputStream.size);
            segmentToWriteTo = copyToByteBuffer(segmentToWriteTo, outputStream.offset, bufferInput.supplementalData, outputStream.size);
        } else {
            bufferInput.ensureSpaceForWrite(outputStream.size);
            segmentToWriteTo = copyToByteBuffer(segmentToWriteTo, outputStream.offset, bufferInput.data, outputStream.size);
        }

        return segmentToWriteTo;
    }

    /**
     * The header is a signal byte and an IV of up to 127 bytes. With subsample encryption, a
     * 2-byte count and 6 bytes per subsample follow. Afterwards the extras' offset and size skip
     * past the whole header.
     */
    static private Segment readEncryptionData(Segment segment, DecoderInputBuffer buffer, SampleQueue.SampleExtrasHolder readerState, ParsableByteArray scratch) {
        long dataOffset = readerState.offset;

        scratch.reset(1);
        segment = copyToByteArray(segment, dataOffset, scratch.getData(), 1);
        dataOffset += 1L;
        byte signal = scratch.getData()[0];

        // The high bit flags subsample encryption, the low seven bits hold the IV length.
        boolean subsampleEncrypted = (signal & 0x80) != 0;
        int ivCounterLength = signal & 0x7f;
        CryptoInfo cryptoInfo = buffer.cryptoInfo;
        // The IV array is zero-filled before copying, so an IV shorter than 16 bytes is padded
        // with trailing zeros.
        if (cryptoInfo.iv == null) {
            cryptoInfo.iv = new byte[16];
        } else {
            Arrays.fill(cryptoInfo.iv, (byte) 0);
        }
        segment = copyToByteArray(segment, dataOffset, cryptoInfo.iv, ivCounterLength);
        dataOffset += ivCounterLength;
        int subsampleCount;
        if (subsampleEncrypted) {
            scratch.reset(2);
            segment = copyToByteArray(segment, dataOffset, scratch.getData(), 2);
            dataOffset += 2L;
            subsampleCount = scratch.readUnsignedShort();
        } else {
            subsampleCount = 1;
        }

        int[] clearDataSizes = cryptoInfo.numBytesOfClearData;
        if (clearDataSizes == null || clearDataSizes.length < subsampleCount) {
            clearDataSizes = new int[subsampleCount];
        }

        int[] encryptedDataSizes = cryptoInfo.numBytesOfEncryptedData;
        if (encryptedDataSizes == null || encryptedDataSizes.length < subsampleCount) {
            encryptedDataSizes = new int[subsampleCount];
        }

        if (subsampleEncrypted) {
            int subsampleDataLength = 6 * subsampleCount;
            scratch.reset(subsampleDataLength);
            segment = copyToByteArray(segment, dataOffset, scratch.getData(), subsampleDataLength);
            dataOffset += subsampleDataLength;
            scratch.setPosition(0);

            for (int i = 0; i < subsampleCount; ++i) {
                // Each subsample entry is a 2-byte clear length followed by a 4-byte encrypted
                // length.
                clearDataSizes[i] = scratch.readUnsignedShort();
                encryptedDataSizes[i] = scratch.readUnsignedIntToInt();
            }
        } else {
            clearDataSizes[0] = 0;
            // Without subsamples the whole remainder is encrypted: size 100 with an 8-byte IV
            // leaves 100 - (1 + 8) = 91 encrypted bytes.
            encryptedDataSizes[0] = readerState.size - (int) (dataOffset - readerState.offset);
        }

        TrackOutput.CryptoData cryptoData = Util.castNonNull(readerState.cryptoData);
        cryptoInfo.set(subsampleCount, clearDataSizes, encryptedDataSizes, cryptoData.encryptionKey, cryptoInfo.iv, cryptoData.cryptoMode, cryptoData.encryptedBlocks, cryptoData.clearBlocks);
        int bytesRead = (int) (dataOffset - readerState.offset);
        readerState.offset += bytesRead;
        readerState.size -= bytesRead;
        return segment;
    }

    /**
     * Copies length bytes, splitting at segment ends, and returns the segment where copying
     * stopped so the caller's next copy starts its search there.
     */
    static private Segment copyToByteBuffer(Segment segment, long offset, ByteBuffer output, int length) {
        segment = findSegment(segment, offset);

        while (length > 0) {
            int toCopy = Math.min(length, (int) (segment.endOffset - offset));
            output.put(segment.data.data, segment.translate(offset), toCopy);
            length -= toCopy;
            offset += (long) toCopy;
            if (offset == segment.endOffset) {
                segment = segment.next;
            }
        }

        return segment;
    }

    static private Segment copyToByteArray(Segment segment, long offset, byte[] output, int length) {
        segment = findSegment(segment, offset);
        int remainingLength = length;

        while (remainingLength > 0) {
            int toCopy = Math.min(remainingLength, (int) (segment.endOffset - offset));
            System.arraycopy(segment.data.data, segment.translate(offset), output, length - remainingLength, toCopy);
            remainingLength -= toCopy;
            offset += (long) toCopy;
            if (offset == segment.endOffset) {
                segment = segment.next;
            }
        }

        return segment;
    }

    /**
     * Walks forward only, so the caller must pass a segment at or before the one holding
     * absoluteIndex.
     */
    static private Segment findSegment(Segment firstSegment, long absoluteIndex) {
        Segment segment = firstSegment;
        while (absoluteIndex >= segment.endOffset) {
            segment = segment.next;
        }
        return segment;
    }

    /**
     * Node covering absolute offsets from startOffset up to endOffset. data stays null until
     * storage is attached, and next is set at the same time.
     */
    static final class Segment implements Allocator.AllocationNode {
        public Segment next;
        public Allocation data;
        public long startOffset;
        public long endOffset;

        public Segment(long startOffset, int allocationLength) {
            this.reset(startOffset, allocationLength);
        }

        public void reset(long startOffset, int allocationLength) {
            Assertions.checkState(this.data == null);
            this.startOffset = startOffset;
            this.endOffset = startOffset + (long) allocationLength;
        }

        public void attachData(Allocation allocation, Segment next) {
            this.data = allocation;
            this.next = next;
        }

        public int translate(long absoluteIndex) {
            // Example: startOffset 200, allocation offset 64 and absolute index 250 give array
            // index 114.
            int relativeIndex = (int) (absoluteIndex - this.startOffset);
            return this.data.offset + relativeIndex;
        }

        public Segment detach() {
            this.data = null;
            Segment next = this.next;
            this.next = null;
            return next;
        }

        @Override
        public Allocation getAllocation() {
            return Assertions.checkNotNull(this.data);
        }

        @Override
        public Allocator.AllocationNode next() {
            Segment next = this.next;
            return next != null && next.data != null ? next : null;
        }
    }
}
