/*
 * Serialises a NotificationSubscription list item by item, writing each element as a nested object
 * through its own marshaller; this is the write-side counterpart of
 * EdgeNotificationSubscriptionsReader.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.NotificationSubscription
import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

internal object EdgeNotificationSubscriptionsWriter : Function2<List<NotificationSubscription>?,
    ListItemWriter, Unit> {
  override fun invoke(list: List<NotificationSubscription>?, listItemWriter: ListItemWriter) {
    // A null list leaves the ListItemWriter untouched, and so does an empty one.
    if (list != null) {
      list.forEach { it  ->
        listItemWriter.writeObject(it.marshaller())
      }
    }
  }
}
