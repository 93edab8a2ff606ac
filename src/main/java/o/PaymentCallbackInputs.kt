package o

import com.apollographql.apollo.api.Input
import com.alralin.graphql.type.PaymentCallbackInput

/**
 * PaymentCallbackInput with its fields named, as the Kotlin payment calls build it; a field left
 * out is sent as absent, as PaymentCallbackInput's defaults do.
 */
fun PaymentCallbackInput(
  failure: Input<String> = Input.absent(),
  success: Input<String> = Input.absent(),
  webhook: Input<String> = Input.absent()
): PaymentCallbackInput = PaymentCallbackInput(failure, success, webhook)
