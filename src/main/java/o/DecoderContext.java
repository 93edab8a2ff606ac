/*
 * Immutable bundle of decoder settings: an integer size, an optional array of item slots sized at
 * construction, and six boolean flags, all exposed through plain getters.
 */
package o;

public class DecoderContext {
    private final int size;

    /**
     * Null rather than an empty array when constructed with itemCount 0.
     */
    private final LocationManagerCompat$LocationListenerTransport$$ExternalSyntheticLambda4[] items;

    private final boolean enabled;
    private final boolean strict;
    private final boolean verbose;
    private final boolean secure;
    private final boolean compact;
    private final boolean active;

    /**
     * Package-private, so only code in package o can create instances.
     */
    DecoderContext(int size, int itemCount, boolean enabled, boolean strict, boolean verbose, boolean secure,
        boolean compact, boolean active) {
        this.size = size;
        // A nonzero count allocates an array whose slots all start null; a negative count throws
        // NegativeArraySizeException.
        items = itemCount == 0 ? null : new LocationManagerCompat$LocationListenerTransport$$ExternalSyntheticLambda4[itemCount];

        this.enabled = enabled;
        this.strict = strict;
        this.verbose = verbose;
        this.secure = secure;
        this.compact = compact;
        this.active = active;
    }

    public int getSize() {
        return size;
    }

    /**
     * Returns the internal array itself, so writes by callers change this context's state.
     */
    public LocationManagerCompat$LocationListenerTransport$$ExternalSyntheticLambda4[] getItems() {
        return items;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isStrict() {
        return strict;
    }

    public boolean isVerbose() {
        return verbose;
    }

    public boolean isSecure() {
        return secure;
    }

    public boolean isCompact() {
        return compact;
    }

    public boolean isActive() {
        return active;
    }
}
