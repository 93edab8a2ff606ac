/*
 * Holds the settings for loading one bitmap: a path, whether to fall back to the app icon, an
 * Android context, a CleverTap instance config, and download time and size limits. Only the path
 * has a setter; the other fields are set once by a constructor. The shorter constructors go
 * through the bitmask constructor, which swaps chosen arguments for defaults before the full
 * constructor stores them. equals, hashCode and toString all use the six fields, so two requests
 * with the same values count as the same.
 */
package o;

import android.content.Context;

import com.clevertap.android.sdk.CleverTapInstanceConfig;
import kotlin.jvm.internal.Intrinsics;

public final class BitmapRequest {
    private final Context context;
    private final CleverTapInstanceConfig instanceConfig;
    private long downloadTimeLimitInMillis;
    private String bitmapPath;
    private boolean fallbackToAppIcon;
    private int downloadSizeLimitInBytes;

    /**
     * Changing the path changes equals and hashCode, so a request should not be changed while it
     * is a key in a hash-based map or a member of a hash set.
     */
    public final void setBitmapPath(String bitmapPath) {
        this.bitmapPath = bitmapPath;
    }

    public final String getBitmapPath() {
        return this.bitmapPath;
    }

    public final Context getContext() {
        return this.context;
    }

    /**
     * Returns the same field as getContext; bitmapPath() likewise returns the same field as
     * getBitmapPath().
     */
    public final Context context() {
        return this.context;
    }

    public final CleverTapInstanceConfig getInstanceConfig() {
        return this.instanceConfig;
    }

    public final String bitmapPath() {
        return this.bitmapPath;
    }

    public final long getDownloadTimeLimitInMillis() {
        return this.downloadTimeLimitInMillis;
    }

    public final int getDownloadSizeLimitInBytes() {
        return this.downloadSizeLimitInBytes;
    }

    public final boolean getFallbackToAppIcon() {
        return this.fallbackToAppIcon;
    }

    public BitmapRequest(String bitmapPath, boolean fallbackToAppIcon, Context context, CleverTapInstanceConfig instanceConfig, long downloadTimeLimitInMillis, int downloadSizeLimitInBytes) {
        this.bitmapPath = bitmapPath;
        this.fallbackToAppIcon = fallbackToAppIcon;
        this.context = context;
        this.instanceConfig = instanceConfig;
        this.downloadTimeLimitInMillis = downloadTimeLimitInMillis;
        this.downloadSizeLimitInBytes = downloadSizeLimitInBytes;
    }

    // Each set bit of defaultsMask replaces the matching argument with its default value.
    public BitmapRequest(String bitmapPath, boolean fallbackToAppIcon, Context context, CleverTapInstanceConfig instanceConfig, long downloadTimeLimitInMillis, int downloadSizeLimitInBytes, int defaultsMask) {
        // Bit value 1 is never tested, so bitmapPath always passes through. The defaults are
        // false, null, null, -1L and -1, so a defaulted limit reads back as -1.
        this(bitmapPath, (defaultsMask & 2) != 0 ? false : fallbackToAppIcon, (defaultsMask & 4) != 0 ? null : context,
                (defaultsMask & 8) != 0 ? null : instanceConfig, (defaultsMask & 0x10) != 0 ? -1L : downloadTimeLimitInMillis,
                (defaultsMask & 0x20) != 0 ? -1 : downloadSizeLimitInBytes);
    }

    public BitmapRequest(String bitmapPath) {
        // Mask 62 is 2+4+8+0x10+0x20, so every argument but the path is replaced. The result has
        // fallbackToAppIcon false, a null context and config, and both limits at -1.
        this(bitmapPath, false, null, null, 0, 0, 62);
    }

    public BitmapRequest(String bitmapPath, boolean fallbackToAppIcon, Context context, CleverTapInstanceConfig instanceConfig, long downloadTimeLimitInMillis) {
        // Mask 32 sets only the size bit, so the 0 passed here is discarded and the size limit
        // becomes -1, while the time limit is kept as given.
        this(bitmapPath, fallbackToAppIcon, context, instanceConfig, downloadTimeLimitInMillis, 0, 32);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BitmapRequest)) {
            return false;
        }
        BitmapRequest other = (BitmapRequest) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so null paths,
        // contexts or configs compare without throwing.
        if (Intrinsics.areEqual((Object) this.bitmapPath, (Object) other.bitmapPath) && this.fallbackToAppIcon == other.fallbackToAppIcon && Intrinsics.areEqual(this.context, other.context) && Intrinsics.areEqual(this.instanceConfig, other.instanceConfig) && this.downloadTimeLimitInMillis == other.downloadTimeLimitInMillis && this.downloadSizeLimitInBytes == other.downloadSizeLimitInBytes) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int contextHash;
        String bitmapPath = this.bitmapPath;
        // Each field is joined in by multiplying the running result by 31. A null counts as 0 and
        // the flag counts as 1 or 0. With a null path and the flag true, the result is 0*31+1 = 1
        // before the context is added.
        int hashCode = bitmapPath == null ? 0 : bitmapPath.hashCode();
        int result = (hashCode * 31) + (this.fallbackToAppIcon ? 1 : 0);
        Context context = this.context;
        if (context == null) {
            contextHash = 0;
        } else {
            contextHash = context.hashCode();
        }
        result = (result * 31) + contextHash;
        CleverTapInstanceConfig cleverTapInstanceConfig = this.instanceConfig;
        return (((((result * 31) + (cleverTapInstanceConfig != null ? cleverTapInstanceConfig.hashCode() : 0)) * 31) + Long.hashCode(this.downloadTimeLimitInMillis)) * 31) + this.downloadSizeLimitInBytes;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BitmapDownloadRequest(bitmapPath=");
        sb.append(this.bitmapPath);
        sb.append(", fallbackToAppIcon=");
        sb.append(this.fallbackToAppIcon);
        sb.append(", context=");
        sb.append(this.context);
        sb.append(", instanceConfig=");
        sb.append(this.instanceConfig);
        sb.append(", downloadTimeLimitInMillis=");
        sb.append(this.downloadTimeLimitInMillis);
        sb.append(", downloadSizeLimitInBytes=");
        sb.append(this.downloadSizeLimitInBytes);
        sb.append(')');
        return sb.toString();
    }
}
