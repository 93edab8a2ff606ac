package com.alralin.graphql.api

import o.ResponseReader

/**
 * Reads one valid card-number length entry of a list as Int.
 */
object ValidLengthReader : (ResponseReader.ValueReader) -> Int {
    override fun invoke(reader: ResponseReader.ValueReader): Int {
        return reader.readInt()
    }
}
