/*
 * Exposes GetSavedCardDetailQuery.Artwork2.invoke as a singleton Function1, so this parser can be
 * passed as a reader function.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object EnforcedConsentArtworkReader : Function1<ResponseReader, GetSavedCardDetailQuery.Artwork2?> {
    override fun invoke(reader: ResponseReader) : GetSavedCardDetailQuery.Artwork2? {
        return GetSavedCardDetailQuery.Artwork2.invoke(reader)
    }
}
