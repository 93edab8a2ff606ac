/*
 * Writes a string list by passing each element, in order, to the list item writer; a null list
 * writes nothing.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object KnowMoreListWriter : kotlin.jvm.functions.Function2<List<String>?, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list: List<String>?, listItemWriter: ResponseWriter.ListItemWriter) : Unit {
        list?.forEach { item -> listItemWriter.writeString(item) }
    }
}
