/*
 * Callback contract for the OTP helper panel, one method per user action or timeout; only
 * onSubmitOtp carries data.
 */
package common;

/**
 * Receives what the user does in the OTP helper panel shown over a bank's OTP page.
 */
public interface OtpHelperEventListener {
    void onEnterOtpManually();

    void onManualEntrySelected();

    void onResendOtp();

    /**
     * @param source "manual" when the user tapped submit, "auto" when the countdown ran out
     */
    void onSubmitOtp(String otpValue, String source);

    void onCancelAutoSubmit();

    void onOtpWaitTimeout();
}
