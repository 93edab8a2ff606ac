/*
 * Holds the result of an OTP search in final fields: a found flag, the OTP text and a list of
 * failure parameter names. getFailParams, getMatches and getMatchedPatterns all return the same
 * list object, so a change made through one name is seen through the others. equals and hashCode
 * cover all three fields and accept null for otp and the list.
 */
package o;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class OtpOrFailedParams {
   private final boolean otpFound;
   private final String otp;
   private final List<String> failParams;

   public OtpOrFailedParams(boolean otpFound, String otp, List<String> failParams) {
      super();
      this.otpFound = otpFound;
      this.otp = otp;
      this.failParams = failParams;
   }

   public final List<String> getFailParams() {
      return this.failParams;
   }

   /** The failed checks' names, as the card payment page reads them. */
   public final List<String> getMatches() {
      return this.failParams;
   }

   /** The failed checks' names, as the net banking page reads them. */
   public final List<String> getMatchedPatterns() {
      return this.failParams;
   }

   public final boolean isOtpFound() {
      return this.otpFound;
   }

   public final String getOtp() {
      return this.otp;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OtpOrFailedParams)) {
         return false;
      } else {
         OtpOrFailedParams params = (OtpOrFailedParams)other;
         if (this.otpFound != params.otpFound) {
            return false;
         } else if (!Intrinsics.areEqual(this.otp, params.otp)) {
            return false;
         } else {
            // Intrinsics.areEqual is null-safe, so two null lists count as equal; otherwise
            // List.equals compares elements in order.
            return !Intrinsics.areEqual(this.failParams, params.failParams) ? false : true;
         }
      }
   }

   @Override
   public int hashCode() {
      int found = this.otpFound ? 1 : 0;
      String otp = this.otp;
      List<String> failParams = this.failParams;
      // A standard 31-multiplier combination; for example, found with a null otp and a null list
      // gives (1*31+0)*31+0 = 961.
      int result = (found * 31 + (otp == null ? 0 : otp.hashCode())) * 31 + (failParams == null ? 0 : failParams.hashCode());
      return result;
   }

   @Override
   public String toString() {
      return "OtpOrFailedParams(otpFound=" + this.otpFound + ", otp=" + this.otp + ", failParams=" + this.failParams + ')';
   }
}
