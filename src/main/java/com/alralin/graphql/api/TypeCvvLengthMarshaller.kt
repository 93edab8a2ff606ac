/*
 * Writes a nullable list of integers as plain int items in list order. A null list writes nothing.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

object TypeCvvLengthMarshaller : (List<Int>?, ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(value: List<Int>?, listItemWriter: ResponseWriter.ListItemWriter) {
        value?.forEach {
            listItemWriter.writeInt(it)
        }
    }
}
