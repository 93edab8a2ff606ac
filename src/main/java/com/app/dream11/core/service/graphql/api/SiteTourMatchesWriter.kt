package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter as `ComponentActivity$2$2`

/**
 * Writes each tour match with its own marshaller; a null list writes nothing, keeping list order.
 */
internal object SiteTourMatchesWriter : Function2<List<PromotionalMatchesQuery.TourMatch>?, `ComponentActivity$2$2`.ListItemWriter, Unit> {
  override fun invoke(list: List<PromotionalMatchesQuery.TourMatch>?, listItemWriter: `ComponentActivity$2$2`.ListItemWriter) {
    list?.forEach { value ->  listItemWriter.InstrumentAction(value.marshaller()) }
  }
}
