package app;

/**
 * Writes big-endian integers and raw bytes to a {@link ByteOutput}.
 */
class DataWriter {
    /**
     * @param v  The integer to be written
     * @param os Output to write data to
     */
    static void writeInt(int v, ByteOutput os) {
        // Big-endian: the high byte goes first, so 0x01020304 is written as 01 02 03 04.
        os.writeByte((byte) (v >>> 24));
        os.writeByte((byte) (v >>> 16));
        os.writeByte((byte) (v >>> 8));
        os.writeByte((byte) v);
    }

    /**
     * @param v  The short to be written
     * @param os Output to write data to
     */
    static void writeShort(short v, ByteOutput os) {
        // The short widens to int with its sign, but the byte cast keeps only the low eight bits,
        // so negative values still come out right.
        os.writeByte((byte) (v >>> 8));
        os.writeByte((byte) v);
    }

    static void writeBytes(byte[] bytes, ByteOutput os) {
        os.writeBytes(bytes, 0, bytes.length);
    }
}
