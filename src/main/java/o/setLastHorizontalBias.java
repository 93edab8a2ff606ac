/*
 * Two immutable value types for two request shapes. The first holds an encoded request and a
 * checksum; the second adds a mobile number, a transaction reference and a due date. Subtypes
 * chain through the public byte constructor into the private no-arg one. Each subtype rejects null
 * arguments and uses all of its fields in equals, hashCode and toString.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public abstract class setLastHorizontalBias {

    public static final class InstrumentAction extends setLastHorizontalBias {
        /**
         * Both fields are non-null once constructed, so hashCode can call hashCode on them
         * directly.
         */
        private final String base64Request;
        private final String checksum;

        public final String getBase64Request() {
            return this.base64Request;
        }

        public final String getChecksum() {
            return this.checksum;
        }

        public InstrumentAction(String base64Request, String checksum) {
            // The byte only selects the chaining constructor; its value is never read.
            super((byte) 0);
            // checkNotNullParameter throws, naming the parameter, so a null never reaches a field.
            Intrinsics.checkNotNullParameter((Object) base64Request, "base64Request");
            Intrinsics.checkNotNullParameter((Object) checksum, "checksum");
            this.base64Request = base64Request;
            this.checksum = checksum;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof InstrumentAction)) {
                return false;
            }
            InstrumentAction other = (InstrumentAction) obj;
            // areEqual would treat two nulls as equal, but the constructor checks mean neither
            // side is null here.
            if (!Intrinsics.areEqual((Object) this.base64Request, (Object) other.base64Request)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.checksum, (Object) other.checksum)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Example: field hashes 2 and 3 give 2*31+3 = 65; large products simply wrap around as
            // int arithmetic does.
            return (this.base64Request.hashCode() * 31) + this.checksum.hashCode();
        }

        @Override
        public final String toString() {
            // The label printed here is CredentialInput, not the class name, followed by both
            // field values.
            return "CredentialInput(base64Request=" + this.base64Request + ", checksum=" + this.checksum + ')';
        }
    }

    /**
     * Has the first subtype's two fields plus three more; only mobileNumber, transactionRefNo and
     * dueDate have getters.
     */
    public static final class values extends setLastHorizontalBias {
        private final String base64Request;
        private final String checksum;
        private final String dueDate;
        private final String mobileNumber;
        private final String transactionRefNo;

        public final String getMobileNumber() {
            return this.mobileNumber;
        }

        public final String getTransactionRefNo() {
            return this.transactionRefNo;
        }

        public final String getDueDate() {
            return this.dueDate;
        }

        /**
         * Argument order is request, checksum, mobile number, reference, due date; each is checked
         * for null before any field is set.
         */
        public values(String base64Request, String checksum, String mobileNumber, String transactionRefNo, String dueDate) {
            super((byte) 0);
            Intrinsics.checkNotNullParameter((Object) base64Request, "base64Request");
            Intrinsics.checkNotNullParameter((Object) checksum, "checksum");
            Intrinsics.checkNotNullParameter((Object) mobileNumber, "mobileNumber");
            Intrinsics.checkNotNullParameter((Object) transactionRefNo, "transactionRefNo");
            Intrinsics.checkNotNullParameter((Object) dueDate, "dueDate");
            this.base64Request = base64Request;
            this.checksum = checksum;
            this.mobileNumber = mobileNumber;
            this.transactionRefNo = transactionRefNo;
            this.dueDate = dueDate;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof values)) {
                return false;
            }
            values other = (values) obj;
            if (!Intrinsics.areEqual((Object) this.base64Request, (Object) other.base64Request)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.checksum, (Object) other.checksum)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.mobileNumber, (Object) other.mobileNumber)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.transactionRefNo, (Object) other.transactionRefNo)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.dueDate, (Object) other.dueDate)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Folds five hashes left to right as ((((a*31+b)*31+c)*31+d)*31+e), so field order
            // matters: swapping mobileNumber and transactionRefNo values changes the result.
            return (((((((this.base64Request.hashCode() * 31) + this.checksum.hashCode()) * 31) + this.mobileNumber.hashCode()) * 31) + this.transactionRefNo.hashCode()) * 31) + this.dueDate.hashCode();
        }

        @Override
        public final String toString() {
            // The printed label is VerifyCredential, with all five field values in declaration
            // order.
            return "VerifyCredential(base64Request=" + this.base64Request + ", checksum=" + this.checksum + ", mobileNumber=" + this.mobileNumber + ", transactionRefNo=" + this.transactionRefNo + ", dueDate=" + this.dueDate + ')';
        }
    }

    /**
     * Reachable only through the byte overload below, which every subtype constructor calls.
     */
    private setLastHorizontalBias() {
    }

    public setLastHorizontalBias(byte b) {
        this();
    }
}
