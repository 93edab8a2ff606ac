/*
 * Writes a possibly null list of CVV lengths as ints, one list item per element, in list order.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

object CvvLengthListWriter : (List<Int>?, ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(list: List<Int>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list writes no items.
        list?.forEach { listItemWriter.writeInt(it) }
    }
}
