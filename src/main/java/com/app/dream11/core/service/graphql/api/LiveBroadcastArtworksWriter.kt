/*
 * Writes an Artwork list in order, with one writeObject call per element that uses that artwork's
 * marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object LiveBroadcastArtworksWriter :
    Function2<List<MyMatchesCarouselQuery.Artwork>?, ResponseWriter.ListItemWriter, Unit> {
  override operator fun invoke(list: List<MyMatchesCarouselQuery.Artwork>?,
      listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list produces no writes at all.
    if (list != null) {
      for (listItem in list) {
        listItemWriter.writeObject(listItem.marshaller())
      }
    }
  }
}
