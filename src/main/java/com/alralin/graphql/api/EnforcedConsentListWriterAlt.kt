package com.alralin.graphql.api

import o.ResponseWriter

/**
 * Same behaviour as the other writer: a null list writes nothing, order preserved.
 */
internal object EnforcedConsentListWriterAlt : kotlin.jvm.functions.Function2<List<String>?, o.ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list: List<String>?, listItemWriter: ResponseWriter.ListItemWriter) : Unit {
        list?.forEach { item -> listItemWriter.writeString(item) }
    }
}
