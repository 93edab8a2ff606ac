package com.alralin.graphql.api

import lib.ResponseReader

/**
 * Reads one long-message line per list item; a null item stays null.
 */
internal object EnforcedConsentLongMessageReader : Function1<lib.ResponseReader.ListItemReader, String?> {
    override fun invoke(reader: ResponseReader.ListItemReader)  : String? {
        return reader.readString()
    }
}
