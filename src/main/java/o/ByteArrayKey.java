package o;

/**
 * ByteArrayKey is a Comparable wrapper for byte[], so that a byte[] can be used as a map key.
 */
public final class ByteArrayKey implements Comparable {
    private final byte[] bytes;

    /**
     * The array is copied on the way in and again on the way out, so a caller changing its own
     * array cannot change this key's hash or order while it sits in a map.
     */
    public ByteArrayKey(byte[] bytes) {
        this.bytes = ByteArrays.copyOf(bytes);
    }

    public byte[] toByteArray() {
        return ByteArrays.copyOf(bytes);
    }

    @Override
    public int compareTo(Object that) {
        // Throws ClassCastException when compared with anything that is not a ByteArrayKey.
        return ByteArrays.compare(this.bytes, ((ByteArrayKey) that).bytes);
    }

    @Override
    public boolean equals(Object that) {
        if (!(that instanceof ByteArrayKey)) {
            return false;
        }
        ByteArrayKey rhs = (ByteArrayKey) that;
        return ByteArrays.contentEquals(this.bytes, rhs.bytes);
    }

    @Override
    public int hashCode() {
        return ByteArrays.hashCode(this.bytes);
    }

    @Override
    public String toString()
    {
        return ByteStrings.toHexString(this.bytes);
    }
}
