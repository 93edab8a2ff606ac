package com.alralin.graphql.api

import o.ResponseWriter

/**
 * Writes know-more strings in list order; a null list produces no items.
 */
internal object KnowMoreListWriter : kotlin.jvm.functions.Function2<List<String>?, o.ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list: List<String>?, listItemWriter: ResponseWriter.ListItemWriter) : Unit {
        list?.forEach { item -> listItemWriter.writeString(item) }
    }
}
