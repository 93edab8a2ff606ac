/*
 * Gives Java code static entry points to the per-type toPaymentResult extensions: each function
 * passes its result on and returns the PaymentResult built from it.
 */
package o

import com.alralin.commons.PaymentResult
import com.alralin.graphql.api.BnplAutoDebitPayMutation
import com.alralin.graphql.api.BnplPayWithOtpMutation
import com.alralin.graphql.api.AmazonpayOrderMutation
import com.alralin.graphql.api.VerifyAndUpdateTxnMutation
import com.alralin.graphql.api.WalletAutoDebitMutation

/**
 * The payment-result mappings of PaymentMappers (toPaymentResult) under the names that the
 * Java callers use.
 */
object PaymentResultMapper {
    @JvmStatic
    fun fromPayWithOtpResult(result: BnplPayWithOtpMutation.PaymentResult): PaymentResult =
        result.toPaymentResult()

    @JvmStatic
    fun fromAutoDebitResult(result: BnplAutoDebitPayMutation.PaymentResult): PaymentResult =
        result.toPaymentResult()

    /**
     * This one shares the extension's name, but result.toPaymentResult() binds to the extension on
     * WalletAutoDebitMutation.PaymentResult, not to this function, so it does not recurse.
     */
    @JvmStatic
    fun toPaymentResult(result: WalletAutoDebitMutation.PaymentResult): PaymentResult = result.toPaymentResult()

    @JvmStatic
    fun fromOrderResult(result: AmazonpayOrderMutation.PaymentResult): PaymentResult = result.toPaymentResult()

    @JvmStatic
    fun fromVerifyResult(result: VerifyAndUpdateTxnMutation.PaymentResult): PaymentResult = result.toPaymentResult()
}
