/*
 * Acts as the list-item reader function for an artwork list, turning each element into a
 * PaymentSectionsQuery.Artwork.
 */
package com.alralin.graphql.api

import kotlin.jvm.functions.Function1
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads one artwork list element as an object, then delegates to TypeArtworkItemReader.
 */
object TypeArtworksReader : Function1<ResponseReader.ListItemReader, PaymentSectionsQuery.Artwork> {
    /**
     * The lambda receives the reader for the nested object, not the list item reader.
     */
    override fun invoke(reader: ResponseReader.ListItemReader): PaymentSectionsQuery.Artwork = reader.readObject {
        TypeArtworkItemReader(it)
    }
}
