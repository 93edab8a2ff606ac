/*
 * Builds an uppercase id string from a ten-byte block holding the current time, a per-process
 * counter and the process id. The first twelve characters of the source's identifier text follow
 * it. Both byte arrays go through CommonUtils.Instrument. The block's text must be at least 20
 * characters long and the source's at least 12, or substring throws.
 */
package o;

import com.google.firebase.crashlytics.internal.common.CommonUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Each instance keeps its own id, which it returns from toString.
 */
class UniqueId {
    /**
     * Shared by all instances and incremented atomically, so concurrent constructors get distinct
     * counts. Only its low 16 bits reach the id, so they repeat after 65536 ids.
     */
    private static final AtomicLong sequenceNumber = new AtomicLong(0);
    private final String id;

    // Builds the id from the time, a sequence number and the process id, followed by part of the source's id.
    UniqueId(IdSource idSource) {
        byte[] bytes = new byte[10];
        putTime(bytes);
        putSequenceNumber(bytes);
        putProcessId(bytes);
        String sourceText = CommonUtils.Instrument(idSource.getIdentifier());
        String bytesText = CommonUtils.Instrument(bytes);
        id = String.format(Locale.US, "%s%s%s%s", bytesText.substring(0, 12), bytesText.substring(12, 16), bytesText.subSequence(16, 20), sourceText.substring(0, 12)).toUpperCase(Locale.US);
    }

    private static void putTime(byte[] bytes) {
        long time = new Date().getTime();
        // Bytes 0-3 hold whole seconds cut to 32 bits and bytes 4-5 the leftover milliseconds. For
        // a time of 1234 ms they hold 00 00 00 01 and 00 EA.
        byte[] seconds = bigEndianInt(time / 1000);
        bytes[0] = seconds[0];
        bytes[1] = seconds[1];
        bytes[2] = seconds[2];
        bytes[3] = seconds[3];
        byte[] millis = bigEndianShort(time % 1000);
        bytes[4] = millis[0];
        bytes[5] = millis[1];
    }

    private static void putSequenceNumber(byte[] bytes) {
        byte[] sequence = bigEndianShort(sequenceNumber.incrementAndGet());
        bytes[6] = sequence[0];
        bytes[7] = sequence[1];
    }

    private static void putProcessId(byte[] bytes) {
        byte[] pid = bigEndianShort(Integer.valueOf(android.os.Process.myPid()).shortValue());
        bytes[8] = pid[0];
        bytes[9] = pid[1];
    }

    private static byte[] bigEndianShort(long j) {
        ByteBuffer allocate = ByteBuffer.allocate(2);
        // The cast keeps the low 16 bits, and the buffer writes the high byte first.
        allocate.putShort((short) ((int) j));
        allocate.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) allocate).position(0);
        return allocate.array();
    }

    private static byte[] bigEndianInt(long j) {
        ByteBuffer allocate = ByteBuffer.allocate(4);
        allocate.putInt((int) j);
        allocate.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) allocate).position(0);
        return allocate.array();
    }

    @Override
    public String toString() {
        return id;
    }
}
