/*
 * Stores its own copy of a 57-byte encoded key and builds a DerivedKey57 from it lazily, reusing
 * the cached object on later getParsed calls.
 */
package common;

public final class FixedKey57 extends KeyMaterial {
    private DerivedKey57 cached;
    private final byte[] encoded = new byte[57];

    public FixedKey57(byte[] data) {
        // A length other than 57 throws IllegalArgumentException before the copy runs.
        this(checkLength(data), 0);
    }

    private static byte[] checkLength(byte[] data) {
        if (data.length == 57) {
            return data;
        }
        throw new IllegalArgumentException("'buf' must have length 57");
    }

    public FixedKey57(byte[] data, int offset) {
        super(true);
        System.arraycopy(data, offset, this.encoded, 0, 57);
    }

    public DerivedKey57 getParsed() {
        DerivedKey57 parsed;
        // Derivation and caching happen under the array's lock, so concurrent first callers share
        // one result.
        synchronized (this.encoded) {
            if (this.cached == null) {
                byte[] derived = new byte[57];
                KeyDerivation57.derive(this.encoded, 0, derived, 0);
                this.cached = new DerivedKey57(derived, 0);
            }
            parsed = this.cached;
        }
        return parsed;
    }

    public byte[] getEncoded() {
        return ByteArrays.duplicate(this.encoded);
    }
}
