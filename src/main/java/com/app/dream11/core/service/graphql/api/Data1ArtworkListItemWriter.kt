/*
 * Writes each Artwork in the list as a nested object via its own marshaller; for a null or empty
 * list nothing is written.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object Data1ArtworkListItemWriter :
    ((List<OffersQuery.Artwork>?, ResponseWriter.ListItemWriter) -> Unit) {

  override fun invoke(list: List<OffersQuery.Artwork>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { obj -> listItemWriter.writeObject(obj.marshaller()) }
  }
}
