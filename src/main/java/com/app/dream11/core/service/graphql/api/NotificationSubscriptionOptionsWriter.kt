package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter as `ComponentActivity$2$2`

/**
 * Writes each option through its own marshaller; a null list writes nothing, and an empty list
 * writes no items.
 */
internal object NotificationSubscriptionOptionsWriter : Function2<List<PromotionalMatchesQuery.NotificationSubscriptionOption>?, `ComponentActivity$2$2`.ListItemWriter, Unit> {
  override fun invoke(list: List<PromotionalMatchesQuery.NotificationSubscriptionOption>?, listItemWriter: `ComponentActivity$2$2`.ListItemWriter) {
    list?.forEach { value ->  listItemWriter.InstrumentAction(value.marshaller()) }
  }
}
