package com.alralin.graphql.api

import o.ResponseWriter

/**
 * Writes each string in order; a null list writes no items at all.
 */
internal object EnforcedConsentListWriter : kotlin.jvm.functions.Function2<List<String>?, o.ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list: List<String>?, listItemWriter: ResponseWriter.ListItemWriter) : Unit {
        list?.forEach { item -> listItemWriter.writeString(item) }
    }
}
