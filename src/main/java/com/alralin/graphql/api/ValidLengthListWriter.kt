package com.alralin.graphql.api

import o.ResponseWriter

object ValidLengthListWriter : (List<Int>?, ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(list: List<Int>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list writes no items at all; an empty list behaves the same.
        list?.forEach { listItemWriter.writeInt(it) }
    }
}
