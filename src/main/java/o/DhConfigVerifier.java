/*
 * A DH group verifier whose minimum prime size and group restriction come from system properties,
 * read once when the class loads.
 */
package o;

class DhConfigVerifier extends DhGroupVerifier {
    /**
     * 2048 bits is the default, and 1024 and 16384 are passed to PropertyReader as the further
     * limits.
     */
    private static final int minPrimeBits = PropertyReader
            .getInt("org.bouncycastle.jsse.client.dh.minimumPrimeBits", 2048, 1024, 16384);
    private static final boolean unrestrictedGroups = PropertyReader
            .getBoolean("org.bouncycastle.jsse.client.dh.unrestrictedGroups", false);

    DhConfigVerifier() {
        super(minPrimeBits);
    }

    @Override
    protected boolean isGroupAccepted(DhConfig BCDHPublicKey) {
        // When the property is set, every group is accepted and the parent check is skipped.
        return unrestrictedGroups || super.isGroupAccepted(BCDHPublicKey);
    }
}
