/*
 * Serializes a list of numbers as a GraphQL input list, writing each element in order truncated to
 * Int.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.InputFieldWriter

class UpcomingMatchesIdListMarshaller(
    val value: List<Number>
) : InputFieldWriter.ListWriter {
    override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
        value.forEach {
            listItemWriter.writeInt(it.toInt())
        }
    }
}
