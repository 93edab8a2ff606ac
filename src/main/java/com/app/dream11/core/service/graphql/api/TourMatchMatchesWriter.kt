/*
 * Writes a list of matches into an Apollo ListItemWriter, with each match written as an object
 * from its marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object TourMatchMatchesWriter : Function2<List<PromotionalMatchesQuery.Match>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<PromotionalMatchesQuery.Match>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes nothing, and matches are written in list order.
    list?.forEach { value ->  listItemWriter.writeObject(value.marshaller()) }
  }
}
