/*
 * Reads one CardBinEligibilityQuery.Artwork from a response reader by passing the reader to
 * Artwork.invoke.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object ArtworkReader : (ResponseReader) -> CardBinEligibilityQuery.Artwork {
    override fun invoke(reader: ResponseReader): CardBinEligibilityQuery.Artwork {
        return CardBinEligibilityQuery.Artwork.invoke(reader)
    }
}
