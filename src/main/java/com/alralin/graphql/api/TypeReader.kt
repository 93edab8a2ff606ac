/*
 * Exposes GetSavedCardDetailQuery.Type.invoke as a singleton Function1 for use as a nested-object
 * reader.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object TypeReader : Function1<ResponseReader, GetSavedCardDetailQuery.Type?> {
    override fun invoke(reader: ResponseReader) : GetSavedCardDetailQuery.Type? {
        return GetSavedCardDetailQuery.Type.invoke(reader)
    }
}
