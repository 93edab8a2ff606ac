package com.alralin.graphql.api

import o.ResponseWriter

/**
 * Same as the other know-more writer: a null list writes nothing, order kept.
 */
internal object KnowMoreListWriterAlt : kotlin.jvm.functions.Function2<List<String>?, o.ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list: List<String>?, listItemWriter: ResponseWriter.ListItemWriter) : Unit {
        list?.forEach { item -> listItemWriter.writeString(item) }
    }
}
