/*
 * Exposes GetSavedCardDetailQuery.Artwork.invoke as a singleton Function1; TypeArtworkValueReader
 * calls it to read each artwork list item.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object TypeArtworkReader : Function1<ResponseReader, GetSavedCardDetailQuery.Artwork?> {
    override fun invoke(reader: ResponseReader) : GetSavedCardDetailQuery.Artwork? {
        return GetSavedCardDetailQuery.Artwork.invoke(reader)
    }
}
