package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Turns each list element into an Artwork by reading it as a nested object through the artwork
 * reader.
 */
internal object TypeArtworkValueReader : Function1<ResponseReader.ListItemReader, GetSavedCardDetailQuery.Artwork?> {
    override fun invoke(reader: ResponseReader.ListItemReader): GetSavedCardDetailQuery.Artwork? {
        // Each list item is an object read by the artwork reader
        return reader.readObject<GetSavedCardDetailQuery.Artwork> { TypeArtworkReader(it)!! }
    }
}
