package com.alralin.graphql.api

import o.ResponseReader

/**
 * Reads one CVV length entry of a list as a bare Int.
 */
object CvvLengthReader : (ResponseReader.ValueReader) -> Int {
    override fun invoke(reader: ResponseReader.ValueReader): Int {
        return reader.readInt()
    }
}
