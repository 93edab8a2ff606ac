/*
 * Writes a nullable list of OffersQuery.Artwork2 items in list order, each as an object through
 * its own marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object AsGIFArtworkListWriter : Function2<List<OffersQuery.Artwork2>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<OffersQuery.Artwork2>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no items, and an empty list writes none either.
    list?.forEach { listItem ->
      listItemWriter.writeObject(listItem.marshaller())
    }
  }
}
