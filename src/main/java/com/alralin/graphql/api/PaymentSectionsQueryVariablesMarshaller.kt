/*
 * Serializes the query's five variables as string input fields, always in the same order, taking
 * each value from the query object.
 */
package com.alralin.graphql.api

import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class PaymentSectionsQueryVariablesMarshaller(private val query: PaymentSectionsQuery) : InputFieldMarshaller {
    @Throws(IOException::class)
    override fun marshal(writer: InputFieldWriter) {
        // Each first argument is the key the value is written under. The values are read from the
        // query each time marshal runs.
        writer.writeString("merchantKey", query.merchantKey)
        writer.writeString("accountKey", query.accountKey)
        writer.writeString("customerId", query.customerId)
        writer.writeString("checksum", query.checksum)
        writer.writeString("base64Request", query.base64Request)
    }
}
