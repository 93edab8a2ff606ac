package com.alralin.graphql.api

import o.ResponseReader

/**
 * Reads one list element as a nested object, delegating its fields to ArtworkReader.
 */
object ArtworkValueReader : (ResponseReader.ValueReader) -> CardBinEligibilityQuery.Artwork {
    override fun invoke(reader: ResponseReader.ValueReader): CardBinEligibilityQuery.Artwork {
        return reader.readObject(ArtworkReader)
    }
}
