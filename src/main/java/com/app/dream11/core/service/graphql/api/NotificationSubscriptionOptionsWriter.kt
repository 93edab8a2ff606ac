package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$2`

/**
 * Writes each option through its own marshaller; a null list writes nothing, and an empty list
 * writes no items.
 */
internal object NotificationSubscriptionOptionsWriter : Function2<List<PromotionalMatchesQuery.NotificationSubscriptionOption>?, `ComponentActivity$2$2`.valueOf, Unit> {
  override fun invoke(list: List<PromotionalMatchesQuery.NotificationSubscriptionOption>?, listItemWriter: `ComponentActivity$2$2`.valueOf) {
    list?.forEach { value ->  listItemWriter.InstrumentAction(value.marshaller()) }
  }
}
