/*
 * Reads one artwork list element: the list item reader's readObject is handed ArtworkReader to
 * build each item.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object ArtworkValueReader : (ResponseReader.ListItemReader) -> CardBinEligibilityQuery.Artwork {
    override fun invoke(reader: ResponseReader.ListItemReader): CardBinEligibilityQuery.Artwork {
        return reader.readObject(ArtworkReader)
    }
}
