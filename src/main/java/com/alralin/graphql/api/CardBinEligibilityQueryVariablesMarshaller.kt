/*
 * Writes the variables of a CardBinEligibilityQuery to an input field writer as named string
 * fields. The five required strings are always written in a fixed order, and paymentFlow is added
 * last.
 */
package com.alralin.graphql.api

import com.alralin.graphql.type.BinDetailsPaymentFlow
import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class CardBinEligibilityQueryVariablesMarshaller(private val operation: CardBinEligibilityQuery) : InputFieldMarshaller {
    @Throws(IOException::class)
    override fun marshal(writer: InputFieldWriter) {
        // Each value is read from the operation given to the constructor, so the writer sees
        // whatever the query held when marshal runs.
        writer.writeString("merchantKey", this.operation.merchantKey)
        writer.writeString("accountKey", this.operation.accountKey)
        writer.writeString("cardBin", this.operation.cardBin)
        writer.writeString("checksum", this.operation.checksum)
        writer.writeString("base64Request", this.operation.base64Request)
        // paymentFlow is only sent when the optional input was set
        if (this.operation.paymentFlow.defined) {
            // A defined but null value writes an explicit null; otherwise the enum's rawValue
            // string is sent.
            writer.writeString("paymentFlow", if (this.operation.paymentFlow.value != null) (this.operation.paymentFlow.value as BinDetailsPaymentFlow).rawValue else null)
        }
    }
}
