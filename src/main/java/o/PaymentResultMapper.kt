package o

import com.alralin.commons.PaymentResult
import com.alralin.graphql.api.BnplAutoDebitPayMutation
import com.alralin.graphql.api.BnplPayWithOtpMutation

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
}
