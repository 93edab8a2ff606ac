/*
 * Bridges list parsing to the single-object reader: the ListItemReader supplies each element,
 * readObject opens it, and Edge1NotificationSubscriptionReader parses its fields.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.NotificationSubscription1
import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader

// Reads each list item as a nested NotificationSubscription1 object.
internal object Edge1NotificationSubscriptionsReader : Function1<ListItemReader,
    NotificationSubscription1> {
  override fun invoke(reader: ListItemReader): NotificationSubscription1 =
      reader.readObject<NotificationSubscription1> {
         // The lambda receives a ResponseReader scoped to this one element, so field reads cannot
         // reach into neighbouring items.
         Edge1NotificationSubscriptionReader.invoke(it)
      }
}
