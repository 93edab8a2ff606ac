/*
 * Lets the OTP sheet ask its page, when needed, for the matched OTP page or null.
 */
package support

import core.OtpPage

/** A payment page that gives the OTP sheet the OTP page it has matched, if any. */
interface OtpSessionProvider {
    fun session(): OtpPage?
}
