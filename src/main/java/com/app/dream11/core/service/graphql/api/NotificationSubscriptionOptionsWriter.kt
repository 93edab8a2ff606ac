/*
 * Writes a list of notification subscription options into an Apollo ListItemWriter, emitting each
 * option as an object built from its own marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object NotificationSubscriptionOptionsWriter : Function2<List<PromotionalMatchesQuery.NotificationSubscriptionOption>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<PromotionalMatchesQuery.NotificationSubscriptionOption>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes nothing, and elements are written in list order.
    list?.forEach { value ->  listItemWriter.writeObject(value.marshaller()) }
  }
}
