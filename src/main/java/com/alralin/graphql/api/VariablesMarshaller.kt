/*
 * Serializes the query's six string variables into an Apollo input field writer under fixed names.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class VariablesMarshaller(private val query: GetSavedCardDetailQuery) : InputFieldMarshaller {
    /**
     * Values are read from the query when marshal runs, and each one is written under its literal
     * key in this order.
     */
    override fun marshal(writer: InputFieldWriter) {
        writer.writeString("merchantKey", query.merchantKey)
        writer.writeString("accountKey", query.accountKey)
        writer.writeString("customerId", query.customerId)
        writer.writeString("token", query.token)
        writer.writeString("base64Request", query.base64Request)
        writer.writeString("checksum", query.checksum)
    }
}
