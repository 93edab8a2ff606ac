/*
 * Models two wallet input states as immutable value classes. The first carries a base64Request, a
 * checksum and an editable flag; the second carries the same two strings plus a mobile number and
 * a validate token. Each state rejects null strings at construction and builds equals, hashCode
 * and toString from all of its fields. Both nested subclasses call the byte constructor, which
 * delegates to the private no-argument one.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public abstract class WalletInputState {
    private WalletInputState() {}

    /**
     * The byte argument is unused; it only selects this constructor, which delegates to the
     * private one.
     */
    public WalletInputState(byte b) {
        this();
    }

    public static final class CredentialInput extends WalletInputState{
        private final String base64Request;
        private final String checksum;
        private final boolean credentialEditable;
        public CredentialInput(String base64Request, String checksum, boolean isCredentialEditable) {
            super((byte) 0);
            // Throws on a null request or checksum before any field is set, so the getters never
            // return null.
            Intrinsics.checkNotNull(base64Request, "base64Request");
            Intrinsics.checkNotNull(checksum, "checksum");
            this.base64Request = base64Request;
            this.checksum = checksum;
            credentialEditable = isCredentialEditable;
        }

        public final String base64Request() {
            return base64Request;
        }

        public final String checksum() {
            return checksum;
        }

        public final boolean isCredentialEditable(){
            return credentialEditable;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof CredentialInput)) return false;

            CredentialInput that = (CredentialInput) other;

            if (!Intrinsics.areEqual(base64Request, that.base64Request)) return false;
            if (!Intrinsics.areEqual(checksum, that.checksum)) return false;
            return credentialEditable == that.credentialEditable;
        }

        @Override
        public int hashCode() {
            // Combines the fields as 31*(31*h1+h2)+flag in the same order that equals checks them;
            // with hashes 1 and 2 and editable true this gives 31*33+1 = 1024.
            int hash = base64Request.hashCode();
            int hash2 = checksum.hashCode();
            int hash3 = (credentialEditable ? 1 : 0);
            return 31 * (31 * hash + hash2) + hash3;
        }

        public String toString() {
            return "CredentialInput(base64Request=" + base64Request + ", checksum=" + checksum + ", credentialEditable=" + credentialEditable + ')';
        }


    }

    public static final class VerifyCredential extends WalletInputState{
        private final String base64Request;
        private final String checksum;
        private final String mobileNumber;
        private final String validateToken;

        public VerifyCredential(String base64Request, String checksum, String mobileNumber, String validateToken) {
            super((byte) 0);
            // All four strings must be non-null; a null one throws before any field is assigned.
            Intrinsics.checkNotNull(base64Request, "base64Request");
            Intrinsics.checkNotNull(checksum, "checksum");
            Intrinsics.checkNotNull(mobileNumber, "mobileNumber");
            Intrinsics.checkNotNull(validateToken, "validateToken");
            this.base64Request = base64Request;
            this.checksum = checksum;
            this.mobileNumber = mobileNumber;
            this.validateToken = validateToken;
        }

        /**
         * Only the mobile number and validate token have getters; the request and checksum are
         * read only in equals, hashCode and toString.
         */
        public final String mobileNumber() {
            return mobileNumber;
        }

        public final String validateToken() {
            return validateToken;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof VerifyCredential)) return false;

            VerifyCredential that = (VerifyCredential) other;

            if (!Intrinsics.areEqual(base64Request, that.base64Request)) return false;
            if (!Intrinsics.areEqual(checksum, that.checksum)) return false;
            if (!Intrinsics.areEqual(mobileNumber, that.mobileNumber)) return false;
            return Intrinsics.areEqual(validateToken, that.validateToken);
        }

        @Override
        public int hashCode() {
            int hash = base64Request.hashCode();
            int hash2 = checksum.hashCode();
            int hash3 = mobileNumber.hashCode();
            int hash4 = validateToken.hashCode();
            // Folds the four hashes the same way; hashes 1, 2, 3 and 4 give 31*(31*33+3)+4 =
            // 31810.
            return (31 * (31 * (31 * hash + hash2) + hash3)) + hash4;
        }

        @Override
        public String toString() {
            return "VerifyCredential(base64Request=" + base64Request + ", checksum=" + checksum + ", mobileNumber=" + mobileNumber + ", validateToken=" + validateToken + ')';
        }


    }
}
