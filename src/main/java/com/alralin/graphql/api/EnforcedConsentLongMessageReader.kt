/*
 * Reads a single list element as a string, acting as the per-item function when a list of strings
 * is parsed.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object EnforcedConsentLongMessageReader : Function1<com.apollographql.apollo.api.internal.ResponseReader.ListItemReader, String?> {
    override fun invoke(reader: ResponseReader.ListItemReader)  : String? {
        return reader.readString()
    }
}
