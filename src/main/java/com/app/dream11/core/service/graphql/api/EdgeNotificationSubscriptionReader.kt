/*
 * Wraps NotificationSubscription.invoke in a stateless singleton Function1;
 * EdgeNotificationSubscriptionsReader calls it once for each nested object in a list.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.NotificationSubscription
import com.apollographql.apollo.api.internal.ResponseReader

internal object EdgeNotificationSubscriptionReader : Function1<ResponseReader,
    NotificationSubscription> {
  override fun invoke(reader: ResponseReader): NotificationSubscription =
      NotificationSubscription.invoke(reader)
}
