package com.alralin.graphql.api

import o.ResponseReader

/**
 * Adapts Artwork parsing to a plain function so readers can pass it as a lambda.
 */
object ArtworkReader : (ResponseReader) -> CardBinEligibilityQuery.Artwork {
    override fun invoke(reader: ResponseReader): CardBinEligibilityQuery.Artwork {
        return CardBinEligibilityQuery.Artwork.invoke(reader)
    }
}
