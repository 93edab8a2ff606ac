/*
 * Exposes GetSavedCardDetailQuery.TokenisationMessages.invoke as a singleton Function1, letting
 * this nested-object parser be handed to reader calls.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object TokenisationMessagesReader : Function1<ResponseReader, GetSavedCardDetailQuery.TokenisationMessages?> {
    override fun invoke(reader: ResponseReader) : GetSavedCardDetailQuery.TokenisationMessages? {
        return GetSavedCardDetailQuery.TokenisationMessages.invoke(reader)
    }
}
