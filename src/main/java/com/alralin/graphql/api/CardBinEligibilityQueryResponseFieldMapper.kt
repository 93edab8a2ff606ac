package com.alralin.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Entry point for parsing the whole response; may return null when Data.invoke yields null.
 */
class CardBinEligibilityQueryResponseFieldMapper : ResponseFieldMapper<CardBinEligibilityQuery.Data?> {
    override fun map(responseReader: ResponseReader): CardBinEligibilityQuery.Data? {
        return CardBinEligibilityQuery.Data.invoke(responseReader)
    }
}
