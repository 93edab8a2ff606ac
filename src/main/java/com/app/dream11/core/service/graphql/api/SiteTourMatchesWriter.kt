package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$2`

/**
 * Writes each tour match with its own marshaller; a null list writes nothing, keeping list order.
 */
internal object SiteTourMatchesWriter : Function2<List<PromotionalMatchesQuery.TourMatch>?, `ComponentActivity$2$2`.valueOf, Unit> {
  override fun invoke(list: List<PromotionalMatchesQuery.TourMatch>?, listItemWriter: `ComponentActivity$2$2`.valueOf) {
    list?.forEach { value ->  listItemWriter.InstrumentAction(value.marshaller()) }
  }
}
