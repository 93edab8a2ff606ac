package com.alralin.graphql.api

import lib.ResponseReader

/**
 * Reads one know-more long-message line per list item, passing nulls through.
 */
internal object KnowMoreLongMessageReader : Function1<lib.ResponseReader.ListItemReader, String?> {
    override fun invoke(reader: ResponseReader.ListItemReader)  : String? {
        return reader.readString()
    }
}
