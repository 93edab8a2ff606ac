/*
 * Reads one list element as a string, serving as the per-item function when a list of strings is
 * read.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object KnowMoreLongMessageReader : Function1<com.apollographql.apollo.api.internal.ResponseReader.ListItemReader, String?> {
    override fun invoke(reader: ResponseReader.ListItemReader)  : String? {
        return reader.readString()
    }
}
