/*
 * Exposes GetSavedCardDetailQuery.Artwork1.invoke as a singleton Function1, so this parser can be
 * passed as a reader function.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object KnowMoreArtworkReader : Function1<ResponseReader, GetSavedCardDetailQuery.Artwork1?> {
    override fun invoke(reader: ResponseReader) : GetSavedCardDetailQuery.Artwork1? {
        return GetSavedCardDetailQuery.Artwork1.invoke(reader)
    }
}
