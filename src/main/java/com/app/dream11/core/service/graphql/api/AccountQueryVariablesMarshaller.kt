package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class AccountQueryVariablesMarshaller(
    private val query: AccountQuery,
) : InputFieldMarshaller {
    /**
     * An undefined input writes nothing, so the server sees the variable as absent rather than
     * null.
     */
    override fun marshal(writer: InputFieldWriter) {
        // Only write the variable when the input was explicitly set
        if (query.shouldShowIW.defined) {
            // The value may be null even when defined, which sends an explicit null.
            writer.writeBoolean("shouldShowIW", query.shouldShowIW.value)
        }
    }
}
