/*
 * Pairs a DRM type with a security level in an immutable holder. Neither value is checked for
 * null. With no equals override, two holders are equal only when they are the same object.
 */
package o;

import com.alneren.video.drm.DRMSecurityLevel;
import com.alneren.video.drm.DRMType;

/**
 * The DRM scheme and security level that DrmSecurityResolver found on this device.
 */
public final class DrmCapability {
    private final DRMType drmType;
    private final DRMSecurityLevel securityLevel;

    public DrmCapability(DRMType drmType, DRMSecurityLevel securityLevel) {
        this.drmType = drmType;
        this.securityLevel = securityLevel;
    }

    public DRMType getDrmType() {
        return drmType;
    }

    public DRMSecurityLevel getSecurityLevel() {
        return securityLevel;
    }
}
