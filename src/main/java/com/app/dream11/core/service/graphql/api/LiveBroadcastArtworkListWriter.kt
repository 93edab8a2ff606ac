/*
 * Writes a list of Artwork values by handing each element's marshaller to the item writer in list
 * order; a null list writes nothing.
 */
package com.app.dream11.core.service.graphql.api

import kotlin.jvm.functions.Function2
import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

internal object LiveBroadcastArtworkListWriter : Function2<List<`ShmeUpcomingMatchesQuery`.Artwork>?, ListItemWriter, Unit> {
  override fun invoke(list: List<`ShmeUpcomingMatchesQuery`.Artwork>?, listItemWriter: ListItemWriter) {
    list?.forEach { listItem ->
       listItemWriter.writeObject(listItem.marshaller())
    }
  }
}
