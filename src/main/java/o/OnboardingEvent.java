/*
 * Defines a closed family of onboarding events. Idle, Start and Reset are stateless markers
 * exposed as single shared instances; the value classes carry a payment result, wallet details or
 * loading-sheet settings. The base constructor is private, so only nested classes can extend it,
 * and subclasses reach it through the byte constructor, whose argument is ignored. Each value
 * class compares and hashes by its fields, so two events built from equal data are interchangeable
 * as map keys or when checking for a repeated event.
 */
package o;

import com.alralin.commons.PaymentResult;
import com.alralin.commons.wallets.WalletDetails;
import kotlin.jvm.internal.Intrinsics;

public abstract class OnboardingEvent {

    /**
     * Idle, Start and Reset do not override equals, so they compare by identity; code must use
     * INSTANCE, which the private constructor makes the only instance.
     */
    public static final class Idle extends OnboardingEvent {
        public static final OnboardingEvent.Idle INSTANCE = new OnboardingEvent.Idle();

        private Idle() {}
    }

    public static final class Start extends OnboardingEvent {
        public static final OnboardingEvent.Start INSTANCE = new OnboardingEvent.Start();

        private Start() {
        }
    }

    /**
     * Carries a required payment result and optional wallet details; the constructor rejects a
     * null paymentResult, while walletDetails may be null.
     */
    public static final class WalletCreated extends OnboardingEvent {
        private final PaymentResult paymentResult;
        private final WalletDetails walletDetails;
        public WalletCreated(PaymentResult paymentResult, WalletDetails walletDetails) {
            // The byte argument only selects the accessible base constructor; its value is unused.
            super((byte) 0);
            Intrinsics.checkNotNullParameter(paymentResult, "paymentResult");
            this.paymentResult = paymentResult;
            this.walletDetails = walletDetails;
        }


        /**
         * Returns null when the event was built without wallet details.
         */
        public final WalletDetails getWalletDetails() {
            return this.walletDetails;
        }


        public final PaymentResult getPaymentResult() {
            return this.paymentResult;
        }

        public boolean equals(Object obj) {
            // The same reference returns true at once; otherwise both fields must match, compared
            // with Intrinsics.areEqual so a null walletDetails equals only another null.
            if (this != obj) {
                if (!(obj instanceof OnboardingEvent.WalletCreated)) {
                    return false;
                }
                OnboardingEvent.WalletCreated walletCreated = (OnboardingEvent.WalletCreated) obj;
                if (!Intrinsics.areEqual(this.paymentResult, walletCreated.paymentResult)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.walletDetails, walletCreated.walletDetails)) {
                    return false;
                }
            }
            return true;
        }

        public int hashCode() {
            // Combines the two fields as 31 * hash(paymentResult) + hash(walletDetails), with a
            // missing walletDetails counting as 0, which keeps it consistent with equals.
            int hashCode = this.paymentResult.hashCode() * 31;
            WalletDetails walletDetails = this.walletDetails;
            return hashCode + (walletDetails == null ? 0 : walletDetails.hashCode());
        }

        public String toString() {
            return "WalletCreated(paymentResult=" + this.paymentResult + ", walletDetails=" + this.walletDetails + ')';
        }
    }

    /**
     * OtpVerified and JitActivated both hold a single non-null WalletDetails yet are separate
     * types, so equal details in the two never make them equal.
     */
    public static final class OtpVerified extends OnboardingEvent {
        private final WalletDetails walletDetails;

        public OtpVerified(WalletDetails walletDetails) {
            super((byte) 0);
            Intrinsics.checkNotNullParameter(walletDetails, "walletDetails");
            this.walletDetails = walletDetails;
        }

        public final WalletDetails getWalletDetails() {
            return walletDetails;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                if (!(obj instanceof OnboardingEvent.OtpVerified)) {
                    return false;
                }
                OnboardingEvent.OtpVerified otpVerified = (OnboardingEvent.OtpVerified) obj;
                if (!Intrinsics.areEqual(this.walletDetails, otpVerified.walletDetails)) {
                    return false;
                }
            }
            return true;
        }

        public int hashCode() {
            // walletDetails was checked non-null in the constructor, so no null guard is needed
            // here.
            return this.walletDetails.hashCode();
        }

        public String toString() {
            return "OtpVerified(walletDetails=" + this.walletDetails + ')';
        }
    }

    public static final class JitActivated extends OnboardingEvent {
        private final WalletDetails walletDetails;

        public JitActivated(WalletDetails walletDetails) {
            super((byte) 0);
            Intrinsics.checkNotNullParameter(walletDetails, "walletDetails");
            this.walletDetails = walletDetails;
        }

        public final WalletDetails getWalletDetails() {
            return walletDetails;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                if (!(obj instanceof OnboardingEvent.JitActivated)) {
                    return false;
                }
                OnboardingEvent.JitActivated jitActivated = (OnboardingEvent.JitActivated) obj;
                if (!Intrinsics.areEqual(this.walletDetails, jitActivated.walletDetails)) {
                    return false;
                }

            }
            return true;
        }

        public int hashCode() {
            return this.walletDetails.hashCode();
        }

        public String toString() {
            return "JitActivated(walletDetails=" + this.walletDetails + ')';
        }
    }

    /**
     * Carries a show flag plus an optional message and title, either of which may be null.
     */
    public static final class ToggleLoadingBottomSheet extends OnboardingEvent {
        private final String loadingMessage;

        private final String loadingTitle;
        private final boolean shouldShow;

        /**
         * Mask form of the constructor: bit 2 drops str and bit 4 drops str2 to null, while bit 1
         * is ignored and z always passes through. For example, mask 6 gives both texts null, and
         * mask 2 keeps only str2 as the title.
         */
        public ToggleLoadingBottomSheet(boolean z, String str, String str2, int mask) {
            this(z, (mask & 2) != 0 ? null : str, (mask & 4) != 0 ? null : str2);
        }

        public ToggleLoadingBottomSheet(boolean z, String str, String str2) {
            super((byte) 0);
            this.shouldShow = z;
            this.loadingMessage = str;
            this.loadingTitle = str2;
        }

        public final String getLoadingMessage() {
            return loadingMessage;
        }



        public final boolean getShouldShow() {
            return this.shouldShow;
        }

        public final String getLoadingTitle() {
            return this.loadingTitle;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                if (!(obj instanceof OnboardingEvent.ToggleLoadingBottomSheet)) {
                    return false;
                }
                OnboardingEvent.ToggleLoadingBottomSheet toggleLoadingBottomSheet = (OnboardingEvent.ToggleLoadingBottomSheet) obj;
                if (this.shouldShow != toggleLoadingBottomSheet.shouldShow) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.loadingMessage, toggleLoadingBottomSheet.loadingMessage)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.loadingTitle, toggleLoadingBottomSheet.loadingTitle)) {
                    return false;
                }
            }
            return true;
        }

        public int hashCode() {
            boolean z = this.shouldShow;
            if (z) {
                z = true;
            }
            // Worked example: shouldShow true with both texts null gives (1 * 31 + 0) * 31 + 0 =
            // 961; false with the same texts gives 0.
            int i = z ? 1 : 0;
            int i2 = this.loadingMessage == null ? 0 : this.loadingMessage.hashCode();
            String str = this.loadingTitle;
            return ((i * 31) + i2) * 31 + (str != null ? str.hashCode() : 0);
        }

        public String toString() {
            return "ToggleLoadingBottomSheet(shouldShow=" + this.shouldShow + ", loadingMessage=" + ((Object) this.loadingMessage) + ", loadingTitle=" + ((Object) this.loadingTitle) + ')';
        }
    }

    /**
     * Carries only a required, non-null payment result; equality and hash depend on it alone.
     */
    public static final class UserAcknowledged extends OnboardingEvent {
        private final PaymentResult paymentResult;

        public UserAcknowledged(PaymentResult paymentResult) {
            super((byte) 0);
            Intrinsics.checkNotNullParameter(paymentResult, "paymentResult");
            this.paymentResult = paymentResult;
        }

        public final PaymentResult getPaymentResult() {
            return this.paymentResult;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                if (!(obj instanceof OnboardingEvent.UserAcknowledged)) {
                    return false;
                }
                OnboardingEvent.UserAcknowledged userAcknowledged = (OnboardingEvent.UserAcknowledged) obj;
                if (!Intrinsics.areEqual(this.paymentResult, userAcknowledged.paymentResult)) {
                    return false;
                }
            }
            return true;
        }

        public int hashCode() {
            return this.paymentResult.hashCode();
        }

        public String toString() {
            return "UserAcknowledged(paymentResult=" + this.paymentResult + ')';
        }
    }

    public static final class Reset extends OnboardingEvent {
        public static final OnboardingEvent.Reset INSTANCE = new OnboardingEvent.Reset();

        private Reset() {
        }
    }

    /**
     * Private, so no class outside this class's body can subclass the event type.
     */
    private OnboardingEvent() {
    }

    /**
     * Delegating constructor used by the value classes; the byte marker carries no data.
     */
    public OnboardingEvent(byte marker) {
        this();
    }


}
