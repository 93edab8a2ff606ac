/*
 * Writes a nullable list of OffersQuery.VideoTn items in list order, each as an object through its
 * own marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object AsVideoVideoTnListWriter : Function2<List<OffersQuery.VideoTn>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<OffersQuery.VideoTn>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no items, and an empty list writes none either.
    list?.forEach { listItem ->
      listItemWriter.writeObject(listItem.marshaller())
    }
  }
}
