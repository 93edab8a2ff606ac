/*
 * Writes a list of NotificationSubscription1 values, in list order, with each item written as a
 * nested object by that item's own marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object Edge1NotificationSubscriptionsWriter : Function2<List<ShmeUpcomingMatchesQuery.NotificationSubscription1>?,
    ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<ShmeUpcomingMatchesQuery.NotificationSubscription1>?,
      listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no items, exactly like an empty list, so nothing here fails on null.
    list?.forEach {
      listItemWriter.writeObject(it.marshaller())
    }
  }
}
