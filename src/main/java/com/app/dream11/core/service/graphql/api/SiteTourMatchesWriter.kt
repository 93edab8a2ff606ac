/*
 * Writes a list of tour matches into an Apollo ListItemWriter, with each match written as an
 * object from its marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object SiteTourMatchesWriter : Function2<List<PromotionalMatchesQuery.TourMatch>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<PromotionalMatchesQuery.TourMatch>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes nothing, and matches are written in list order.
    list?.forEach { value ->  listItemWriter.writeObject(value.marshaller()) }
  }
}
