/*
 * Rebuilds complete sections from transport stream payloads that may split them across packets,
 * and hands each finished section to the next consumer. consume runs a small state machine: the
 * first three bytes give the section length, and bytes then collect in the buffer until the whole
 * section is present. init and seek only set resetPending. That flag makes the next calls skip
 * data until a payload start, then jump by the pointer byte to the first section.
 */
package o;

import androidx.media3.common.util.Util;

public final class SectionAssembler implements TsPayloadHandler {
    private final SectionPayloadConsumer next;
    /**
     * Bytes of the current section gathered so far; a value below 3 means the header is still
     * incomplete.
     */
    private int state;
    private final ParsableBytes buffer = new ParsableBytes(32);
    /**
     * Taken from the top bit of the header; when it is set, the section ends with a 4-byte CRC
     * that is checked and then cut off before handoff.
     */
    private boolean lastBlock;
    private int length;
    private boolean resetPending;

    public SectionAssembler(SectionPayloadConsumer consumer) {
        this.next = consumer;
    }

    @Override
    public void init(TimestampMapper timestampMapper, TrackOutputSink output, TsPayloadHandler.TrackIds trackIds) {
        this.next.init(timestampMapper, output, trackIds);
        this.resetPending = true;
    }

    @Override
    public void seek() {
        this.resetPending = true;
    }

    @Override
    public void consume(ParsableBytes data, int flags) {
        // Bit 0 of the flags marks the start of a payload unit.
        boolean payloadStart = (flags & 1) != 0;
        // The first byte is the pointer field. Example: a value of 5 read at position 4 leaves the
        // position at 5, so the section starts at 5 + 5 = 10.
        int sectionStart = payloadStart ? data.readUnsignedByte() + data.getPosition() : -1;
        if (this.resetPending) {
            if (!payloadStart) {
                return;
            }
            this.resetPending = false;
            data.setPosition(sectionStart);
            this.state = 0;
        }
        while (data.bytesLeft() > 0) {
            int bytesRead = this.state;
            if (bytesRead < 3) {
                if (bytesRead == 0) {
                    int tableId = data.readUnsignedByte();
                    data.setPosition(data.getPosition() - 1);
                    // A table id of 255 marks stuffing, so the rest of the payload is dropped
                    // until the next payload start.
                    if (tableId == 255) {
                        this.resetPending = true;
                        return;
                    }
                }
                int min = Math.min(data.bytesLeft(), 3 - this.state);
                data.readBytes(this.buffer.getData(), this.state, min);
                int headerRead = this.state + min;
                this.state = headerRead;
                if (headerRead == 3) {
                    this.buffer.setPosition(0);
                    this.buffer.setLimit(3);
                    this.buffer.skipBytes(1);
                    int first = this.buffer.readUnsignedByte();
                    int second = this.buffer.readUnsignedByte();
                    this.lastBlock = (first & 128) != 0;
                    // Section length from the 12-bit field plus the 3 header bytes.
                    this.length = (((first & 15) << 8) | second) + 3;
                    if (this.buffer.capacity() < this.length) {
                        // Grows to at least the section length, doubling when doubling is larger,
                        // with a cap of 4098, the largest length the 12-bit field allows (4095 +
                        // 3).
                        this.buffer.ensureCapacity(Math.min(4098, Math.max(this.length, this.buffer.capacity() * 2)));
                    }
                }
            } else {
                int min2 = Math.min(data.bytesLeft(), this.length - this.state);
                data.readBytes(this.buffer.getData(), this.state, min2);
                int totalRead = this.state + min2;
                this.state = totalRead;
                if (totalRead == this.length) {
                    if (this.lastBlock) {
                        // A CRC32 taken over the whole section, including its stored CRC, gives 0
                        // when the section is intact; any other result drops the section and waits
                        // for the next payload start.
                        if (Util.crc32(this.buffer.getData(), 0, this.length, -1) != 0) {
                            this.resetPending = true;
                            return;
                        }
                        this.buffer.setLimit(this.length - 4);
                    } else {
                        this.buffer.setLimit(this.length);
                    }
                    this.buffer.setPosition(0);
                    this.next.consume(this.buffer);
                    // Resetting the count to 0 lets any remaining bytes in this payload begin
                    // another section.
                    this.state = 0;
                }
            }
        }
    }
}
