package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$2`

/**
 * Writes each match with its own marshaller; a null list writes nothing, keeping list order.
 */
internal object TourMatchMatchesWriter : Function2<List<PromotionalMatchesQuery.Match>?, `ComponentActivity$2$2`.valueOf, Unit> {
  override fun invoke(list: List<PromotionalMatchesQuery.Match>?, listItemWriter: `ComponentActivity$2$2`.valueOf) {
    list?.forEach { value ->  listItemWriter.InstrumentAction(value.marshaller()) }
  }
}
