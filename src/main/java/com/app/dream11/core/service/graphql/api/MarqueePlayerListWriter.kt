/*
 * Writes a list of Player values in order through each element's marshaller; a null list writes
 * nothing.
 */
package com.app.dream11.core.service.graphql.api

import kotlin.jvm.functions.Function2
import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

internal object MarqueePlayerListWriter : Function2<List<`ShmeUpcomingMatchesQuery`.Player?>?, ListItemWriter,
    Unit> {
  override fun invoke(list: List<`ShmeUpcomingMatchesQuery`.Player?>?, listItemWriter: ListItemWriter) {
    list?.forEach { listItem ->
       listItemWriter.writeObject(listItem?.marshaller())
    }
  }
}
