/*
 * Checks validateSms, which is given the sender, an expected sender fragment, a body keyword, an
 * OTP regex and the SMS text. When every check passes, the OTP is the regex match and there are no
 * fail params. When the checks fail, each failure is named in a fixed order.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import o.OtpOrFailedParams;
import org.junit.Test;

/** G6: the bank SMS is checked against the configured patterns before its OTP is filled in. */
public class OtpScriptHelperTest {

    @Test
    public void matchingSmsGivesTheOtp() {
        // The sender contains the fragment, the body contains "OTP", and \d{6} matches "123456" in
        // the body, so the result carries that OTP.
        OtpOrFailedParams result = OtpScriptHelper.validateSms("AX-HDFCBK", "HDFC", "OTP",
                "\\d{6}", "Your OTP is 123456 for the payment");
        assertTrue(result.isOtpFound());
        assertEquals("123456", result.getOtp());
        assertNull(result.getFailParams());
    }

    @Test
    public void everyFailingCheckIsReported() {
        // The sender lacks the fragment, and "Hello there" has neither the keyword nor six digits,
        // so all three checks are reported as senderName, smsBody, otp.
        OtpOrFailedParams result = OtpScriptHelper.validateSms("AX-OTHER", "HDFC", "OTP",
                "\\d{6}", "Hello there");
        assertFalse(result.isOtpFound());
        assertNull(result.getOtp());
        assertEquals(Arrays.asList("senderName", "smsBody", "otp"), result.getFailParams());
    }
}
