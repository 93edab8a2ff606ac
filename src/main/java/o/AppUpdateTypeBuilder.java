/*
 * Builder for UpdateOptions that requires both an update type and an asset-pack-deletion flag.
 * Each setter records its bit in initBits, and build returns an UpdateOptionsValue only when both
 * bits are set; otherwise it throws, naming every property still missing.
 */
package o;

final class AppUpdateTypeBuilder extends UpdateOptions.Builder
{
    private boolean allowAssetPackDeletion;
    private int appUpdateType;
    // Bit 1: appUpdateType set, bit 2: allowAssetPackDeletion set.
    private byte initBits;
    
    @Override
    public final UpdateOptions.Builder setAllowAssetPackDeletion(final boolean allowAssetPackDeletion) {
        this.allowAssetPackDeletion = allowAssetPackDeletion;
        this.initBits |= 0x2;
        return this;
    }
    
    public final UpdateOptions.Builder setAppUpdateType(final int appUpdateType) {
        this.appUpdateType = appUpdateType;
        this.initBits |= 0x1;
        return this;
    }
    
    @Override
    public final UpdateOptions build() {
        // 3 means bits 0x1 and 0x2 are both set; calling a setter twice leaves its bit at 1, so
        // repeated calls are harmless.
        if (this.initBits == 3) {
            return new UpdateOptionsValue(this.appUpdateType, this.allowAssetPackDeletion);
        }
        final StringBuilder sb = new StringBuilder();
        if ((this.initBits & 0x1) == 0x0) {
            sb.append(" appUpdateType");
        }
        if ((this.initBits & 0x2) == 0x0) {
            sb.append(" allowAssetPackDeletion");
        }
        // Example: after only setAppUpdateType, initBits is 1, so the message reads "Missing
        // required properties: allowAssetPackDeletion".
        throw new IllegalStateException("Missing required properties:".concat(String.valueOf(sb)));
    }
}
