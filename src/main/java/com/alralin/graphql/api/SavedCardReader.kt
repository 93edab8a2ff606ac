/*
 * Exposes GetSavedCardDetailQuery.SavedCard.invoke as a singleton Function1, so this parser can be
 * passed as an object reader.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object SavedCardReader : Function1<ResponseReader, GetSavedCardDetailQuery.SavedCard?> {
    override fun invoke(reader: ResponseReader) : GetSavedCardDetailQuery.SavedCard? {
        return GetSavedCardDetailQuery.SavedCard.invoke(reader)
    }
}
