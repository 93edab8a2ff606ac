/*
 * Writes every string of the list, in order, through the given list item writer, and writes no
 * items when the list is null.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object KnowMoreListWriterAlt : kotlin.jvm.functions.Function2<List<String>?, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list: List<String>?, listItemWriter: ResponseWriter.ListItemWriter) : Unit {
        list?.forEach { item -> listItemWriter.writeString(item) }
    }
}
