package com.alralin.graphql.api

import lib.ResponseReader

/**
 * Reads one know-more bullet string per list item, passing nulls through.
 */
internal object KnowMoreBulletPointReader : Function1<lib.ResponseReader.ListItemReader, String?> {
    override fun invoke(reader: ResponseReader.ListItemReader)  : String? {
        return reader.readString()
    }
}
