/*
 * Exposes GetSavedCardDetailQuery.TokenisationKnowMoreDetails.invoke as a singleton Function1, so
 * this nested-object parser can be passed as a function value.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object TokenisationKnowMoreDetailsReader : Function1<ResponseReader, GetSavedCardDetailQuery.TokenisationKnowMoreDetails?> {
    override fun invoke(reader: ResponseReader) : GetSavedCardDetailQuery.TokenisationKnowMoreDetails? {
        return GetSavedCardDetailQuery.TokenisationKnowMoreDetails.invoke(reader)
    }
}
