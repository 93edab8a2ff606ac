/*
 * Models two kinds of result. B2BApiResult wraps a required B2BPGResponseWrapper, while
 * B2BScreenResult carries a response string, a cancel flag and an intent extras Bundle, any of
 * which may be null. Both subclasses are final with final fields, and each implements equals,
 * hashCode and toString over all of its fields, so results can be compared, used as keys and
 * logged.
 */
package o;

import android.os.Bundle;
import kotlin.jvm.internal.Intrinsics;

public abstract class B2BResult {
    public B2BResult() {
    }

    /**
     * The byte overload only forwards to the no-arg constructor; both subclasses call it with 0.
     */
    public B2BResult(byte b) {
        this();
    }

    public static final class B2BApiResult extends B2BResult {
        public final B2BPGResponseWrapper b2BPGResponseWrapper;

        @Override
        public final String toString() {
            return new StringBuilder("B2BApiResult(b2BPGResponseWrapper=").append(this.b2BPGResponseWrapper).append(')').toString();
        }

        public B2BApiResult(B2BPGResponseWrapper b2BPGResponseWrapper) {
            super((byte) 0);
            // Rejects a null wrapper with an exception, so hashCode and equals can use the field
            // without a null check.
            Intrinsics.checkNotNullParameter(b2BPGResponseWrapper, "b2BPGResponseWrapper");
            this.b2BPGResponseWrapper = b2BPGResponseWrapper;
        }

        @Override
        public final int hashCode() {
            return this.b2BPGResponseWrapper.hashCode();
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof B2BApiResult)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.b2BPGResponseWrapper, ((B2BApiResult) obj).b2BPGResponseWrapper)) {
                return false;
            }
            return true;
        }
    }

    public static final class B2BScreenResult extends B2BResult {
        public final String response;
        public final Boolean isCanceled;
        public final Bundle intentExtraBundle;

        @Override
        public final String toString() {
            return new StringBuilder("B2BScreenResult(response=").append((Object) this.response).append(", isCanceled=").append(this.isCanceled).append(", intentExtraBundle=").append(this.intentExtraBundle).append(')').toString();
        }

        /**
         * Unlike B2BApiResult, no argument is checked, so any field may be null; equals and
         * hashCode treat null as an ordinary value.
         */
        public B2BScreenResult(String str, Boolean bool, Bundle bundle) {
            super((byte) 0);
            this.response = str;
            this.isCanceled = bool;
            this.intentExtraBundle = bundle;
        }

        @Override
        public final int hashCode() {
            String str = this.response;
            int hashCode = str == null ? 0 : str.hashCode();
            Boolean bool = this.isCanceled;
            int hashCode2 = bool == null ? 0 : bool.hashCode();
            Bundle bundle = this.intentExtraBundle;
            // Folds the field hashes with multiplier 31, using 0 for null: response null,
            // isCanceled TRUE (hash 1231) and bundle null give (0 * 31 + 1231) * 31 + 0 = 38161.
            return (((hashCode * 31) + hashCode2) * 31) + (bundle != null ? bundle.hashCode() : 0);
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof B2BScreenResult)) {
                return false;
            }
            B2BScreenResult other = (B2BScreenResult) obj;
            // Fields are compared in declaration order with null-safe equality, so two nulls count
            // as equal.
            if (!Intrinsics.areEqual((Object) this.response, (Object) other.response)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.isCanceled, other.isCanceled)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.intentExtraBundle, other.intentExtraBundle)) {
                return false;
            }
            return true;
        }
    }
}
