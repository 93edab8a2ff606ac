/*
 * Exposes GetSavedCardDetailQuery.Expiry.invoke as a singleton Function1 reader for parsing this
 * nested object.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object ExpiryReader : Function1<ResponseReader, GetSavedCardDetailQuery.Expiry?> {
    override fun invoke(reader: ResponseReader) : GetSavedCardDetailQuery.Expiry? {
        return GetSavedCardDetailQuery.Expiry.invoke(reader)
    }
}
