/*
 * Maps a query response to its Data by passing the reader to CardBinEligibilityQuery.Data.invoke;
 * the declared result type allows null.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CardBinEligibilityQueryResponseFieldMapper : ResponseFieldMapper<CardBinEligibilityQuery.Data?> {
    override fun map(responseReader: ResponseReader): CardBinEligibilityQuery.Data? {
        return CardBinEligibilityQuery.Data.invoke(responseReader)
    }
}
