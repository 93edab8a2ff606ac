/*
 * Reads one CVV length element from a list item reader as an Int.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object CvvLengthReader : (ResponseReader.ListItemReader) -> Int {
    override fun invoke(reader: ResponseReader.ListItemReader): Int {
        return reader.readInt()
    }
}
