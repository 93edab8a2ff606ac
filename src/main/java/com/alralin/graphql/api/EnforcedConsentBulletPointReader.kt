package com.alralin.graphql.api

import lib.ResponseReader

/**
 * Reads one bullet point string per list item; a null item stays null.
 */
internal object EnforcedConsentBulletPointReader : Function1<lib.ResponseReader.ListItemReader, String?> {
    override fun invoke(reader: ResponseReader.ListItemReader)  : String? {
        return reader.readString()
    }
}
