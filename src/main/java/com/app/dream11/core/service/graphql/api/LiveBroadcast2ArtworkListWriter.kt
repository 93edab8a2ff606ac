/*
 * Writes a list of Artwork2 values by handing each element's marshaller to the item writer in list
 * order; a null list writes nothing.
 */
package com.app.dream11.core.service.graphql.api

import kotlin.jvm.functions.Function2
import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

internal object LiveBroadcast2ArtworkListWriter : Function2<List<`ShmeUpcomingMatchesQuery`.Artwork2>?,
    ListItemWriter, Unit> {
  override fun invoke(list: List<`ShmeUpcomingMatchesQuery`.Artwork2>?, listItemWriter: ListItemWriter) {
    list?.forEach { listItem ->
       listItemWriter.writeObject(listItem.marshaller())
    }
  }
}
