/*
 * Closed set of states: Empty, a shared singleton, or AppInfo wrapping one UpiApp. Both nested
 * subclasses reach the private constructor through the byte-taking one. AppInfo compares, hashes
 * and prints itself by its wrapped value.
 */
package o;

import com.alralin.commons.upi.UpiApp;
import kotlin.jvm.internal.Intrinsics;

public abstract class setWrapMode {
    private setWrapMode() {
    }

    public setWrapMode(byte b) {
        this();
    }

    public static final class Empty extends setWrapMode {
        public static final Empty INSTANCE = new Empty();

        private Empty() {
            super((byte) 0);
        }
    }

    public static final class AppInfo extends setWrapMode {
        private final UpiApp appInfo;

        public AppInfo(UpiApp upiApp) {
            super((byte) 0);
            // appInfo is required non-null here, which lets hashCode call it without a null check.
            Intrinsics.checkNotNullParameter(upiApp, "appInfo");
            this.appInfo = upiApp;
        }

        public final UpiApp getAppInfo() {
            return this.appInfo;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AppInfo)) {
                return false;
            }
            // Two AppInfo values are equal when their wrapped UpiApp objects are equal, consistent
            // with hashCode.
            if (!Intrinsics.areEqual(this.appInfo, ((AppInfo) obj).appInfo)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            return this.appInfo.hashCode();
        }

        public final String toString() {
            return "AppInfo(appInfo=" + this.appInfo + ')';
        }
    }
}
