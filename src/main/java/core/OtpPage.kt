/*
 * Built by OtpPageMapper from the card config and by toOtpReadConfig from the net banking config;
 * its fields are fixed once built. The expressions go to the page-script builders, and the two
 * numbers set the sheet's timer and resend count.
 */
package core

/**
 * The OTP page that a payment page matched from its OTP read config, as the OTP sheet reads it:
 * the page's OTP field, submit button and resend link (as page script expressions), the wait
 * timer and the resend limit.
 */
class OtpPage(
    private val otpInput: String,
    private val submitButton: String,
    private val resendLink: String,
    private val timerSeconds: Int,
    private val resendLimitCount: Int
) {
    /** The OTP field's expression. */
    fun secret(): String = otpInput

    /** The submit button's expression. */
    fun nonce(): String = submitButton

    /** The resend link's expression. */
    fun referenceId(): String = resendLink

    /**
     * This is 0 when a net banking page gives no timer, which isTimedOut then reads as false.
     */
    fun waitTimerSeconds(): Int = timerSeconds

    fun resendLimit(): Int = resendLimitCount

    /**
     * Whether the wait for the SMS really ran out: with no wait timer (0) the sheet's timer ends at
     * once and the user goes straight to manual entry.
     */
    fun isTimedOut(): Boolean = timerSeconds > 0
}
