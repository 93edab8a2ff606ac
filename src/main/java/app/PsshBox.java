/*
 * Builds and parses 'pssh' boxes that hold a system UUID, optional key ids and an opaque data
 * payload. Every accessor runs the same strict parse, which returns null on any mismatch, and
 * turns that into its own failure value: false, null or -1. getData also returns null when the
 * box's system id differs from the one requested.
 */
package app;

import java.nio.ByteBuffer;
import java.util.UUID;

public final class PsshBox {
    public static byte[] build(UUID uuid, byte[] data) {
        return build(uuid, null, data);
    }

    public static byte[] build(UUID uuid, UUID[] keyIds, byte[] data) {
        // The base 32 bytes cover size, type, version and flags, the 16-byte system id and the
        // 4-byte data size. Key ids add a 4-byte count plus 16 bytes each. For example, two key
        // ids and 10 data bytes give 32 + 10 + 4 + 32 = 78.
        int length = data != null ? data.length + 32 : 32;
        if (keyIds != null) {
            length += (keyIds.length * 16) + 4;
        }
        ByteBuffer buffer = ByteBuffer.allocate(length);
        buffer.putInt(length);
        // 'pssh' box type
        buffer.putInt(1886614376);
        // version 1 when key ids are present, else version 0
        buffer.putInt(keyIds != null ? 16777216 : 0);
        buffer.putLong(uuid.getMostSignificantBits());
        buffer.putLong(uuid.getLeastSignificantBits());
        if (keyIds != null) {
            buffer.putInt(keyIds.length);
            for (UUID keyId : keyIds) {
                buffer.putLong(keyId.getMostSignificantBits());
                buffer.putLong(keyId.getLeastSignificantBits());
            }
        }
        // With no data the size field is not written, but ByteBuffer.allocate zero-fills the
        // buffer, so the last four bytes still read as a size of 0.
        if (data != null && data.length != 0) {
            buffer.putInt(data.length);
            buffer.put(data);
        }
        return buffer.array();
    }

    public static boolean isValid(byte[] box) {
        return parse(box) != null;
    }

    public static UUID getSystemId(byte[] box) {
        Parsed parsed = parse(box);
        if (parsed == null) {
            return null;
        }
        return parsed.systemId;
    }

    public static int getVersion(byte[] box) {
        Parsed parsed = parse(box);
        if (parsed == null) {
            return -1;
        }
        return parsed.version;
    }

    public static byte[] getData(byte[] box, UUID uuid) {
        Parsed parsed = parse(box);
        if (parsed == null) {
            return null;
        }
        // A box for another system yields null after a warning, not its payload.
        if (!uuid.equals(parsed.systemId)) {
            UUID actualId = parsed.systemId;
            DebugLog.warn();
            return null;
        }
        return Parsed.dataOf(parsed);
    }

    private static Parsed parse(byte[] box) {
        ByteArrayReader buffer = new ByteArrayReader(box);
        if (buffer.limit() < 32) {
            return null;
        }
        buffer.setPosition(0);
        // The readInt on the left runs before bytesLeft, so bytesLeft excludes the 4 size bytes.
        // Adding 4 back means the size field must equal the whole array length.
        if (buffer.readInt() != buffer.bytesLeft() + 4) {
            return null;
        }
        if (buffer.readInt() != 1886614376) {
            return null;
        }
        int version = BoxHeaders.parseVersion(buffer.readInt());
        // Only versions 0 and 1 are understood.
        if (version > 1) {
            DebugLog.warn();
            return null;
        }
        UUID uuid = new UUID(buffer.readLong(), buffer.readLong());
        if (version == 1) {
            // skip the key ids
            buffer.skipBytes(buffer.readUnsignedIntToInt() * 16);
        }
        int dataSize = buffer.readUnsignedIntToInt();
        // The declared data size must exactly match the bytes that remain, so a short payload or
        // trailing bytes reject the box.
        if (dataSize != buffer.bytesLeft()) {
            return null;
        }
        byte[] data = new byte[dataSize];
        buffer.readBytes(data, 0, dataSize);
        return new Parsed(uuid, version, data);
    }

    /**
     * Holds the system id, version and payload of a successfully parsed box in final fields.
     */
    static class Parsed {
        private final byte[] data;
        private final UUID systemId;
        private final int version;

        static byte[] dataOf(Parsed parsed) {
            return parsed.data;
        }

        public Parsed(UUID uuid, int version, byte[] data) {
            this.systemId = uuid;
            this.version = version;
            this.data = data;
        }
    }
}
