/*
 * Delegates to the o.toPaymentResult extension, where every mapping rule lives.
 */
package core

import com.alralin.commons.PaymentResult
import com.alralin.graphql.api.VerifyAndUpdateTxnMutation
import o.toPaymentResult

/** Maps a verified UPI transaction's payment result (o.PaymentMappers). */
internal object PaymentResultMapper {
    fun map(result: VerifyAndUpdateTxnMutation.PaymentResult): PaymentResult = result.toPaymentResult()
}
