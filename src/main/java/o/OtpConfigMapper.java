/*
 * Converts two GraphQL config records, a net-banking payment page and an OTP-read payment page,
 * into one OtpPageConfig shape, so later code reads the same type whichever query supplied it.
 * Each static method copies fields one-to-one into the same twelve constructor slots in the same
 * order: bank or issuer name, URL regex, input field, submit button, resend link, sender regex,
 * message-body regex, OTP regex, resend-button flag, timer, URL-scan flag and resend limit.
 * Neither method validates, trims or otherwise transforms a value on the way through.
 */
package o;

import com.alralin.graphql.api.GetNetBankingConfigQuery;
import com.alralin.graphql.api.GetOTPReadConfigQuery;
import kotlin.jvm.internal.Intrinsics;

public final class OtpConfigMapper {
    /**
     * Takes the record as a Kotlin-style extension receiver; timer and resendLimit are read here
     * as boxed Integer, unlike the primitive int timer read in fromPaymentPage.
     */
    public static final OtpPageConfig fromNetBankingPaymentPage(GetNetBankingConfigQuery.NetBankingPaymentPage $this$fromNetBankingPaymentPage) {
        // Throws at once on a null receiver, before any getter is called.
        Intrinsics.checkNotNullParameter((Object) $this$fromNetBankingPaymentPage, "<this>");
        String bankName = $this$fromNetBankingPaymentPage.getBankName();
        String otpUrlRegex = $this$fromNetBankingPaymentPage.getOtpUrlRegex();
        String otpInputField = $this$fromNetBankingPaymentPage.getOtpInputField();
        String otpSubmitButton = $this$fromNetBankingPaymentPage.getOtpSubmitButton();
        String otpResendLink = $this$fromNetBankingPaymentPage.getOtpResendLink();
        String otpSenderRegex = $this$fromNetBankingPaymentPage.getOtpSenderRegex();
        String messageBodyRegex = $this$fromNetBankingPaymentPage.getMessageBodyRegex();
        String otpRegex = $this$fromNetBankingPaymentPage.getOtpRegex();
        boolean showResendButton = $this$fromNetBankingPaymentPage.getShowResendButton();
        Integer timer = $this$fromNetBankingPaymentPage.getTimer();
        boolean disableURLScan = $this$fromNetBankingPaymentPage.getDisableURLScan();
        Integer resendLimit = $this$fromNetBankingPaymentPage.getResendLimit();
        return new OtpPageConfig(bankName, otpUrlRegex, otpInputField, otpSubmitButton, otpResendLink, otpSenderRegex, messageBodyRegex, otpRegex, showResendButton, timer, disableURLScan, resendLimit);
    }

    /**
     * The record's getters have different names from the net-banking ones, but each value lands in
     * the matching constructor slot.
     */
    public static final OtpPageConfig fromPaymentPage(GetOTPReadConfigQuery.PaymentPage $this$fromPaymentPage) {
        Intrinsics.checkNotNullParameter((Object) $this$fromPaymentPage, "<this>");
        String issuer = $this$fromPaymentPage.getIssuer();
        String urlRegex = $this$fromPaymentPage.getUrlRegex();
        String otpInput = $this$fromPaymentPage.getOtpInput();
        String submitButton = $this$fromPaymentPage.getSubmitButton();
        String resendLink = $this$fromPaymentPage.getResendLink();
        String senderRegex = $this$fromPaymentPage.getSenderRegex();
        String messageBodyRegex = $this$fromPaymentPage.getMessageBodyRegex();
        String otpRegex = $this$fromPaymentPage.getOtpRegex();
        boolean showResendButton = $this$fromPaymentPage.getShowResendButton();
        int timer = $this$fromPaymentPage.getTimer();
        boolean disableURLScan = $this$fromPaymentPage.getDisableURLScan();
        // The resend limit is passed straight from its getter as the last argument, with no local
        // variable.
        return new OtpPageConfig(issuer, urlRegex, otpInput, submitButton, resendLink, senderRegex, messageBodyRegex, otpRegex, showResendButton, timer, disableURLScan, $this$fromPaymentPage.getResendLimit());
    }
}
