/*
 * Immutable value holding one install state snapshot: status, bytes downloaded, total bytes, error
 * code and package name, exposed through the InstallState accessors. equals accepts any
 * InstallState with the same five values, hashCode mixes the same five fields, and toString prints
 * them all.
 */
package app;

import com.google.android.play.core.install.InstallState;

public final class InstallStateImpl extends InstallState {
    private final int installStatus;
    private final long bytesDownloaded;
    private final long totalBytesToDownload;
    private final int installErrorCode;
    private final String packageName;

    public InstallStateImpl(int installStatus, long bytesDownloaded, long totalBytesToDownload, int installErrorCode, String packageName) {
        this.installStatus = installStatus;
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytesToDownload = totalBytesToDownload;
        this.installErrorCode = installErrorCode;
        // A null package name is rejected at construction, so equals, hashCode and toString can
        // call its methods without checks.
        if (packageName != null) {
            this.packageName = packageName;


        } else {
            throw new NullPointerException("Null packageName");
        }
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Comparison goes through the other object's accessors, so any InstallState implementation
        // with equal values counts as equal.
        if (obj instanceof InstallState) {
            InstallState installState = (InstallState) obj;
            if (this.installStatus == installState.installStatus() && this.bytesDownloaded == installState.bytesDownloaded() && this.totalBytesToDownload == installState.totalBytesToDownload() && this.installErrorCode == installState.installErrorCode() && this.packageName.equals(installState.packageName())) {
                return true;
            }


        }
        return false;


    }

    public final int hashCode() {
        int status = this.installStatus;
        long downloaded = this.bytesDownloaded;
        long total = this.totalBytesToDownload;
        // Each step XORs in a field and multiplies by 1000003; each long is folded to an int by
        // XORing its high half into its low half, so downloaded = 2^32 + 5 gives 5 ^ 1 = 4.
        return ((((((((status ^ 1000003) * 1000003) ^ ((int) ((-1 & downloaded) ^ (downloaded >>> 32)))) * 1000003) ^ ((int) (total ^ (total >>> 32)))) * 1000003) ^ this.installErrorCode) * 1000003) ^ this.packageName.hashCode();


    }

    public final String toString() {
        int status = this.installStatus;
        long downloaded = this.bytesDownloaded;
        long total = this.totalBytesToDownload;
        int errorCode = this.installErrorCode;
        String name = this.packageName;
        // 196 is only the builder's starting capacity; longer output grows it.
        StringBuilder sb = new StringBuilder(196);
        sb.append("InstallState{installStatus=");
        sb.append(status);
        sb.append(", bytesDownloaded=");
        sb.append(downloaded);
        sb.append(", totalBytesToDownload=");
        sb.append(total);
        sb.append(", installErrorCode=");
        sb.append(errorCode);
        sb.append(", packageName=");
        sb.append(name);
        sb.append("}");
        return sb.toString();


    }

    public final String packageName() {
        return this.packageName;


    }

    public final long bytesDownloaded() {
        return this.bytesDownloaded;


    }

    public final int installStatus() {
        return this.installStatus;


    }

    public final long totalBytesToDownload() {
        return this.totalBytesToDownload;


    }

    public final int installErrorCode() {
        return this.installErrorCode;


    }
}
