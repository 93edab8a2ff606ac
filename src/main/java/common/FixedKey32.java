/*
 * Copies a 32-byte encoded key into its own array. On the first getParsed call it derives a
 * DerivedKey32 from that array and caches it for later calls.
 */
package common;

public final class FixedKey32 extends KeyMaterial {
    private DerivedKey32 cached;
    private final byte[] encoded = new byte[32];

    public FixedKey32(byte[] data) {
        // Any length other than 32 throws before any copy happens.
        this(checkLength(data), 0);
    }

    private static byte[] checkLength(byte[] data) {
        if (data.length == 32) {
            return data;
        }
        throw new IllegalArgumentException("'buf' must have length 32");
    }

    public FixedKey32(byte[] data, int offset) {
        super(true);
        System.arraycopy(data, offset, this.encoded, 0, 32);
    }

    public byte[] getEncoded() {
        return ByteArrays.duplicate(this.encoded);
    }

    public DerivedKey32 getParsed() {
        DerivedKey32 parsed;
        // Locking on the final array means concurrent first calls derive only once.
        synchronized (this.encoded) {
            if (this.cached == null) {
                byte[] derived = new byte[32];
                KeyDerivation32.derive(this.encoded, 0, derived, 0);
                this.cached = new DerivedKey32(derived, 0);
            }
            parsed = this.cached;
        }
        return parsed;
    }
}
