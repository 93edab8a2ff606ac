/*
 * Bridges list parsing to the single-object reader: the ListItemReader supplies each element,
 * readObject opens it, and EdgeNotificationSubscriptionReader parses its fields.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.NotificationSubscription
import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader

// Reads each list item as a nested NotificationSubscription object.
internal object EdgeNotificationSubscriptionsReader : Function1<ListItemReader, NotificationSubscription> {
  override fun invoke(reader: ListItemReader): NotificationSubscription =
      reader.readObject<NotificationSubscription> {
         // The lambda receives a ResponseReader scoped to this one element, so field reads cannot
         // reach into neighbouring items.
         EdgeNotificationSubscriptionReader.invoke(it)
      }
}
