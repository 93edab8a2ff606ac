/*
 * Finds the first DRM scheme the device supports and reports its security level. Widevine is
 * probed before PlayReady, and a device with neither gets DRMType.NONE. Each probe creates a
 * MediaDrm for its scheme's UUID and reads the "securityLevel" property.
 */
package o;

import android.media.MediaDrm;
import android.media.UnsupportedSchemeException;

import androidx.media3.common.C;

import com.alneren.video.drm.DRMSecurityLevel;
import com.alneren.video.drm.DRMType;
import kotlin.jvm.internal.Intrinsics;

public final class DrmSecurityResolver {
    /**
     * When both schemes are present, Widevine's result wins and PlayReady is never probed.
     */
    public static DrmCapability resolve() {
        DrmCapability widevineSecurity = widevineDelta();
        if (widevineSecurity != null) {
            return widevineSecurity;
        }
        DrmCapability playReadySecurity = playReadyDelta();
        if (playReadySecurity != null) {
            return playReadySecurity;
        }
        // Reached only when both probes returned null, meaning neither UUID is supported.
        return new DrmCapability(DRMType.NONE, DRMSecurityLevel.LEVEL_1);
    }

    private static DrmCapability playReadyDelta() {
        DrmCapability result = null;

        try {
            MediaDrm mediaDrm = new MediaDrm(C.PLAYREADY_UUID);
            String securityLevel = mediaDrm.getPropertyString("securityLevel");
            // Throws NullPointerException if the property is null, so fromValue never receives
            // null.
            Intrinsics.checkNotNullExpressionValue(securityLevel, "mediaDrm.getPropertyString(\"securityLevel\")");
            result = new DrmCapability(DRMType.PLAYREADY, DRMSecurityLevel.fromValue(securityLevel));
        } catch (UnsupportedSchemeException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Same probe as playReadyDelta but for the Widevine UUID.
     */
    private static DrmCapability widevineDelta() {
        DrmCapability result = null;

        try {
            MediaDrm mediaDrm = new MediaDrm(C.WIDEVINE_UUID);
            String securityLevel = mediaDrm.getPropertyString("securityLevel");
            Intrinsics.checkNotNullExpressionValue(securityLevel, "mediaDrm.getPropertyString(\"securityLevel\")");
            result = new DrmCapability(DRMType.WIDEVINE, DRMSecurityLevel.fromValue(securityLevel));
        } catch (UnsupportedSchemeException e) {
            e.printStackTrace();
        }

        return result;
    }
}
