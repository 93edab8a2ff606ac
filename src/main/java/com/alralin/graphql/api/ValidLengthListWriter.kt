/*
 * Writes a possibly null list of valid lengths as ints, one item per element; a null list writes
 * nothing.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

object ValidLengthListWriter : (List<Int>?, ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(list: List<Int>?, listItemWriter: ResponseWriter.ListItemWriter) {
        list?.forEach { listItemWriter.writeInt(it) }
    }
}
